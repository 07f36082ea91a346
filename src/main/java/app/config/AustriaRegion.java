/*
 * Supplies the fixed settings for the LOWER_AUSTRIA app region by overriding Configurative: the
 * region enum, the search area, the languages, a ContactInfo record and a RegionFlags record. Each
 * method builds a fresh value on every call and keeps no state, so the calls may come in any
 * order; area() and defaultArea() both return Country.AUSTRIA.
 */
package app.config;

import app.model3.AppRegion;
import app.model3.Language2;
import app.search.Area2;
import java.util.ArrayList;
import java.util.Arrays;
import rescue.regions.Country;

public class AustriaRegion extends Configurative {

    @Override
    public AppRegion appRegion() {
        return AppRegion.LOWER_AUSTRIA;
    }

    @Override
    public Area2 area() {
        return Country.AUSTRIA;
    }

    @Override
    public Area2 defaultArea() {
        return Country.AUSTRIA;
    }

    /**
     * German is passed as primaryLanguage and English as secondaryLanguage. The third argument
     * copies every Language2 constant into a resizable ArrayList for allLanguages, while the
     * fourth narrows availableLanguages to German, English and Ukrainian.
     */
    @Override
    public RegionLanguages languages() {
        return RegionLanguages.create(Language2.GERMAN,
                Language2.ENGLISH,
                new ArrayList<>(Arrays.asList(Language2.values())),
                new ArrayList<>(Arrays.asList(Language2.GERMAN,
                        Language2.ENGLISH,
                        Language2.UKRAINIAN))
        );
    }

    /**
     * By create's parameter order, this record is primary (true) but not active (false); 10, 5 and
     * 10 fill nationalNumberLength, shortNumberLength and priorityLevel.
     */
    @Override
    public ContactInfo network() {
        return ContactInfo.create(
                strings.StringDecoder.decode(-8612008967939390671L),
                strings.StringDecoder.decode(-8612009126853180623L),
                strings.StringDecoder.decode(-8612009285766970575L),
                strings.StringDecoder.decode(-8612009444680760527L),
                strings.StringDecoder.decode(-8612009599299583183L),
                strings.StringDecoder.decode(-8612009753918405839L),
                strings.StringDecoder.decode(-8612009908537228495L),
                strings.StringDecoder.decode(-8612009981551672527L),
                10,
                5,
                strings.StringDecoder.decode(-8612010054566116559L),
                strings.StringDecoder.decode(-8612010080335920335L),
                10,
                strings.StringDecoder.decode(-8612010247839644879L),
                true,
                false
        );
    }

    /**
     * Priority 3, with isVisible and isEnabled both true by create's parameter names.
     */
    @Override
    public RegionFlags sms() {
        return RegionFlags.create(
                strings.StringDecoder.decode(-8612010260724546767L),
                strings.StringDecoder.decode(-8612010325149056207L),
                strings.StringDecoder.decode(-8612010389573565647L),
                3,
                true,
                true
        );
    }
}
