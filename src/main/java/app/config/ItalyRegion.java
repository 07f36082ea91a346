/*
 * Holds the ITALY region's settings as overrides of Configurative: the region enum, Country.ITALY
 * for both area and defaultArea, and freshly created language, contact and flag objects. The
 * methods are independent and stateless, each returning a new value built from constants and
 * decoded strings.
 */
package app.config;

import app.model3.AppRegion;
import app.model3.Language2;
import app.search.Area2;
import java.util.ArrayList;
import java.util.Arrays;
import rescue.regions.Country;

public class ItalyRegion extends Configurative {


    @Override
    public AppRegion appRegion() {
        return AppRegion.ITALY;
    }

    @Override
    public Area2 area() {
        return Country.ITALY;
    }

    @Override
    public Area2 defaultArea() {
        return Country.ITALY;
    }

    /**
     * Italian is primaryLanguage and English is secondaryLanguage, and they are the only two
     * availableLanguages. The third argument wraps Arrays.asList in an ArrayList, so allLanguages
     * is a resizable list of every constant.
     */
    @Override
    public RegionLanguages languages() {
        return RegionLanguages.create(Language2.ITALIAN,
                Language2.ENGLISH,
                new ArrayList<>(Arrays.asList(Language2.values())),
                new ArrayList<>(Arrays.asList(Language2.ITALIAN,
                        Language2.ENGLISH))
        );
    }

    /**
     * isPrimary and isActive are both false here, and the numeric arguments 10, 5 and 10 are the
     * same as in every other shown region.
     */
    @Override
    public ContactInfo network() {
        return ContactInfo.create(
                strings.StringDecoder.decode(-8612014620116352207L),
                strings.StringDecoder.decode(-8612014624411319503L),
                strings.StringDecoder.decode(-8612014628706286799L),
                strings.StringDecoder.decode(-8612014633001254095L),
                strings.StringDecoder.decode(-8612014637296221391L),
                strings.StringDecoder.decode(-8612014641591188687L),
                strings.StringDecoder.decode(-8612014645886155983L),
                strings.StringDecoder.decode(-8612014650181123279L),
                10,
                5,
                strings.StringDecoder.decode(-8612014654476090575L),
                strings.StringDecoder.decode(-8612014658771057871L),
                10,
                strings.StringDecoder.decode(-8612014787620076751L),
                false,
                false
        );
    }

    /**
     * Priority 3, with both flags false.
     */
    @Override
    public RegionFlags sms() {
        return RegionFlags.create(
                strings.StringDecoder.decode(-8612014800504978639L),
                strings.StringDecoder.decode(-8612014804799945935L),
                strings.StringDecoder.decode(-8612014809094913231L),
                3,
                false,
                false
        );
    }
}
