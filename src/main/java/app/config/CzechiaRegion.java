/*
 * Configures the CZECHIA app region. Country.CZECHIA serves as both the search area and the
 * default area. Each hook returns a newly built language, contact or flag object, and nothing is
 * cached, so repeated calls yield new instances.
 */
package app.config;

import app.model3.AppRegion;
import app.model3.Language2;
import app.search.Area2;
import java.util.ArrayList;
import java.util.Arrays;
import rescue.regions.Country;

public class CzechiaRegion extends Configurative {

    @Override
    public AppRegion appRegion() {
        return AppRegion.CZECHIA;
    }

    @Override
    public Area2 area() {
        return Country.CZECHIA;
    }

    @Override
    public Area2 defaultArea() {
        return Country.CZECHIA;
    }

    /**
     * Czech is primaryLanguage and English is secondaryLanguage. availableLanguages lists six
     * entries (Czech, English, German, Polish, Vietnamese and Ukrainian), the widest set among
     * these regions, while allLanguages gets every Language2 constant.
     */
    @Override
    public RegionLanguages languages() {
        return RegionLanguages.create(Language2.CZECH,
                Language2.ENGLISH,
                new ArrayList<>(Arrays.asList(Language2.values())),
                new ArrayList<>(Arrays.asList(Language2.CZECH,
                        Language2.ENGLISH,
                        Language2.GERMAN,
                        Language2.POLISH,
                        Language2.VIETNAMESE,
                        Language2.UKRAINIAN))
        );
    }

    /**
     * The trailing true, true set both isPrimary and isActive. The decoded strings fill the eight
     * leading text fields plus city, countryName and notes, in create's order.
     */
    @Override
    public ContactInfo network() {
        return ContactInfo.create(
                strings.StringDecoder.decode(-8612010393868532943L),
                strings.StringDecoder.decode(-8612010552782322895L),
                strings.StringDecoder.decode(-8612010711696112847L),
                strings.StringDecoder.decode(-8612010870609902799L),
                strings.StringDecoder.decode(-8612010986574019791L),
                strings.StringDecoder.decode(-8612011102538136783L),
                strings.StringDecoder.decode(-8612011222797221071L),
                strings.StringDecoder.decode(-8612011347351272655L),
                10,
                5,
                strings.StringDecoder.decode(-8612011553509702863L),
                strings.StringDecoder.decode(-8612011579279506639L),
                10,
                strings.StringDecoder.decode(-8612011708128525519L),
                true,
                true
        );
    }

    /**
     * Passes priority 3 and true for both isVisible and isEnabled.
     */
    @Override
    public RegionFlags sms() {
        return RegionFlags.create(
                strings.StringDecoder.decode(-8612011721013427407L),
                strings.StringDecoder.decode(-8612011781142969551L),
                strings.StringDecoder.decode(-8612011841272511695L),
                3,
                true,
                true
        );
    }
}
