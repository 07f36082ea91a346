/*
 * Turns the DeafOptions returned by the settings' getOrder into a fixed list of thirteen
 * questionnaire flags, ids eq01 through eq13, each pairing an id with one option's value. init is
 * the entry point. withFlags builds a new list on each call, replacing any earlier one. List order
 * is the order in which flag elements are written.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import app.dataset.UserConfig;

import deaf.DeafOptions;

@Root
public class MessageBodyContentEmergencyQuestionnaire
{
    /**
     * A required element, so the list must be filled through withFlags before serialization. The
     * empty constructor alone leaves it null.
     */
    @ElementList(entry = "flag")
    private ArrayList<MessageBodyContentEmergencyQuestionnaireFlag> flags;

    public MessageBodyContentEmergencyQuestionnaire()
    {
    }

    public static MessageBodyContentEmergencyQuestionnaire init(final UserConfig config)
    {
        return new MessageBodyContentEmergencyQuestionnaire()
                .withFlags(config.settings().getOrder());
    }

    /**
     * deafOptions must be non-null. Flag eqNN takes its value from optionNN, so adding another
     * option needs both a new accessor call and a matching id here.
     */
    public MessageBodyContentEmergencyQuestionnaire withFlags(final DeafOptions deafOptions)
    {
        this.flags = new ArrayList<>();
        this.flags.add(new MessageBodyContentEmergencyQuestionnaireFlag("eq01", deafOptions.option01()));
        this.flags.add(new MessageBodyContentEmergencyQuestionnaireFlag("eq02", deafOptions.option02()));
        this.flags.add(new MessageBodyContentEmergencyQuestionnaireFlag("eq03", deafOptions.option03()));
        this.flags.add(new MessageBodyContentEmergencyQuestionnaireFlag("eq04", deafOptions.option04()));
        this.flags.add(new MessageBodyContentEmergencyQuestionnaireFlag("eq05", deafOptions.option05()));
        this.flags.add(new MessageBodyContentEmergencyQuestionnaireFlag("eq06", deafOptions.option06()));
        this.flags.add(new MessageBodyContentEmergencyQuestionnaireFlag("eq07", deafOptions.option07()));
        this.flags.add(new MessageBodyContentEmergencyQuestionnaireFlag("eq08", deafOptions.option08()));
        this.flags.add(new MessageBodyContentEmergencyQuestionnaireFlag("eq09", deafOptions.option09()));
        this.flags.add(new MessageBodyContentEmergencyQuestionnaireFlag("eq10", deafOptions.option10()));
        this.flags.add(new MessageBodyContentEmergencyQuestionnaireFlag("eq11", deafOptions.option11()));
        this.flags.add(new MessageBodyContentEmergencyQuestionnaireFlag("eq12", deafOptions.option12()));
        this.flags.add(new MessageBodyContentEmergencyQuestionnaireFlag("eq13", deafOptions.option13()));
        return this;
    }
}
