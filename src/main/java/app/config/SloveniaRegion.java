/*
 * Gives Configurative the SLOVENIA region's values: the region enum, Country.SLOVENIA for both
 * area methods, and new language, contact and flag objects created per call. No fields are held,
 * so the methods need no particular call order.
 */
package app.config;

import app.model3.AppRegion;
import app.model3.Language2;
import app.search.Area2;
import java.util.ArrayList;
import java.util.Arrays;
import rescue.regions.Country;

public class SloveniaRegion extends Configurative {

    @Override
    public AppRegion appRegion() {
        return AppRegion.SLOVENIA;
    }

    @Override
    public Area2 area() {
        return Country.SLOVENIA;
    }

    @Override
    public Area2 defaultArea() {
        return Country.SLOVENIA;
    }

    /**
     * Slovenian is primaryLanguage and English is secondaryLanguage, the two entries of
     * availableLanguages. allLanguages gets a fresh ArrayList of every Language2 constant, so each
     * call hands out lists that can be changed without affecting later calls.
     */
    @Override
    public RegionLanguages languages() {
        return RegionLanguages.create(Language2.SLOVENIAN,
                Language2.ENGLISH,
                new ArrayList<>(Arrays.asList(Language2.values())),
                new ArrayList<>(Arrays.asList(Language2.SLOVENIAN,
                        Language2.ENGLISH))
        );
    }

    /**
     * Both closing flags are false, which leaves isPrimary and isActive off; 10, 5 and 10 fill the
     * two length fields and priorityLevel.
     */
    @Override
    public ContactInfo network() {
        return ContactInfo.create(
                strings.StringDecoder.decode(-8612008388118805711L),
                strings.StringDecoder.decode(-8612008392413773007L),
                strings.StringDecoder.decode(-8612008396708740303L),
                strings.StringDecoder.decode(-8612008401003707599L),
                strings.StringDecoder.decode(-8612008405298674895L),
                strings.StringDecoder.decode(-8612008409593642191L),
                strings.StringDecoder.decode(-8612008413888609487L),
                strings.StringDecoder.decode(-8612008418183576783L),
                10,
                5,
                strings.StringDecoder.decode(-8612008422478544079L),
                strings.StringDecoder.decode(-8612008426773511375L),
                10,
                strings.StringDecoder.decode(-8612008555622530255L),
                false,
                false
        );
    }

    /**
     * Priority 3, with isVisible and isEnabled false.
     */
    @Override
    public RegionFlags sms() {
        return RegionFlags.create(
                strings.StringDecoder.decode(-8612008568507432143L),
                strings.StringDecoder.decode(-8612008572802399439L),
                strings.StringDecoder.decode(-8612008577097366735L),
                3,
                false,
                false
        );
    }
}
