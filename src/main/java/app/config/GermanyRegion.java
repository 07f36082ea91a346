/*
 * Provides the GERMANY settings for the base Configurative: the app region enum, Country.GERMANY
 * as both area and default area, languages, a contact record and a flags record. Each override
 * only assembles constants and decoded strings into a new object per call, with no state shared
 * between the methods.
 */
package app.config;

import app.model3.AppRegion;
import app.model3.Language2;
import app.search.Area2;
import java.util.ArrayList;
import java.util.Arrays;
import rescue.regions.Country;

public class GermanyRegion extends Configurative {

    @Override
    public AppRegion appRegion() {
        return AppRegion.GERMANY;
    }

    @Override
    public Area2 area() {
        return Country.GERMANY;
    }

    @Override
    public Area2 defaultArea() {
        return Country.GERMANY;
    }

    /**
     * Only German (primary) and English (secondary) appear in availableLanguages, whereas
     * allLanguages receives a mutable copy of every Language2 value.
     */
    @Override
    public RegionLanguages languages() {
        return RegionLanguages.create(Language2.GERMAN,
                Language2.ENGLISH,
                new ArrayList<>(Arrays.asList(Language2.values())),
                new ArrayList<>(Arrays.asList(Language2.GERMAN,
                        Language2.ENGLISH))
        );
    }

    /**
     * Both trailing booleans are false, which leaves isPrimary and isActive off as in
     * ContactInfo.DEFAULT; the integers equal DEFAULT's as well.
     */
    @Override
    public ContactInfo network() {
        return ContactInfo.create(
                strings.StringDecoder.decode(-8612008774665862351L),
                strings.StringDecoder.decode(-8612008778960829647L),
                strings.StringDecoder.decode(-8612008783255796943L),
                strings.StringDecoder.decode(-8612008787550764239L),
                strings.StringDecoder.decode(-8612008791845731535L),
                strings.StringDecoder.decode(-8612008796140698831L),
                strings.StringDecoder.decode(-8612008800435666127L),
                strings.StringDecoder.decode(-8612008804730633423L),
                10,
                5,
                strings.StringDecoder.decode(-8612008809025600719L),
                strings.StringDecoder.decode(-8612008813320568015L),
                10,
                strings.StringDecoder.decode(-8612008942169586895L),
                false,
                false
        );
    }

    /**
     * Priority 3, with isVisible and isEnabled both false by create's parameter names.
     */
    @Override
    public RegionFlags sms() {
        return RegionFlags.create(
                strings.StringDecoder.decode(-8612008955054488783L),
                strings.StringDecoder.decode(-8612008959349456079L),
                strings.StringDecoder.decode(-8612008963644423375L),
                3,
                false,
                false
        );
    }
}
