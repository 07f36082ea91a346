/*
 * Returns the configuration for the HUNGARY app region through Configurative's overrides, using
 * Country.HUNGARY for both the area and the default area. Language, contact and flag values are
 * rebuilt on every call from literals and StringDecoder output, so there is no state to keep in
 * step.
 */
package app.config;

import app.model3.AppRegion;
import app.model3.Language2;
import app.search.Area2;
import java.util.ArrayList;
import java.util.Arrays;
import rescue.regions.Country;

public class HungaryRegion extends Configurative {

    @Override
    public AppRegion appRegion() {
        return AppRegion.HUNGARY;
    }

    @Override
    public Area2 area() {
        return Country.HUNGARY;
    }

    @Override
    public Area2 defaultArea() {
        return Country.HUNGARY;
    }

    /**
     * Hungarian is primary and English secondary. availableLanguages adds Ukrainian for three
     * entries, and allLanguages is a resizable copy of all Language2 values.
     */
    @Override
    public RegionLanguages languages() {
        return RegionLanguages.create(Language2.HUNGARIAN,
                Language2.ENGLISH,
                new ArrayList<>(Arrays.asList(Language2.values())),
                new ArrayList<>(Arrays.asList(Language2.HUNGARIAN,
                        Language2.ENGLISH,
                        Language2.UKRAINIAN))
        );
    }

    /**
     * Ends with true, true, which by create's order sets isPrimary and isActive. The values 10, 5
     * and 10 go to nationalNumberLength, shortNumberLength and priorityLevel.
     */
    @Override
    public ContactInfo network() {
        return ContactInfo.create(
                strings.StringDecoder.decode(-8612011901402053839L),
                strings.StringDecoder.decode(-8612012060315843791L),
                strings.StringDecoder.decode(-8612012219229633743L),
                strings.StringDecoder.decode(-8612012378143423695L),
                strings.StringDecoder.decode(-8612012519877344463L),
                strings.StringDecoder.decode(-8612012661611265231L),
                strings.StringDecoder.decode(-8612012807640153295L),
                strings.StringDecoder.decode(-8612012932194204879L),
                10,
                5,
                strings.StringDecoder.decode(-8612013138352635087L),
                strings.StringDecoder.decode(-8612013164122438863L),
                10,
                strings.StringDecoder.decode(-8612013301561392335L),
                true,
                true
        );
    }

    /**
     * Priority 3, with isVisible and isEnabled both true.
     */
    @Override
    public RegionFlags sms() {
        return RegionFlags.create(
                strings.StringDecoder.decode(-8612013314446294223L),
                strings.StringDecoder.decode(-8612013370280869071L),
                strings.StringDecoder.decode(-8612013426115443919L),
                3,
                true,
                true
        );
    }

}
