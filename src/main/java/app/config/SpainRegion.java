/*
 * Supplies SPAIN's regional configuration to Configurative: AppRegion.SPAIN, Country.SPAIN as both
 * the search area and the default, plus language, contact and flag records. Each override builds a
 * new object from literals and StringDecoder results whenever it is called.
 */
package app.config;

import app.model3.AppRegion;
import app.model3.Language2;
import app.search.Area2;
import java.util.ArrayList;
import java.util.Arrays;
import rescue.regions.Country;

public class SpainRegion extends Configurative {

    @Override
    public AppRegion appRegion() {
        return AppRegion.SPAIN;
    }

    @Override
    public Area2 area() {
        return Country.SPAIN;
    }

    @Override
    public Area2 defaultArea() {
        return Country.SPAIN;
    }

    /**
     * Spanish is passed first as primaryLanguage and English as secondaryLanguage.
     * availableLanguages holds just those two, while the third argument gives allLanguages every
     * Language2 value.
     */
    @Override
    public RegionLanguages languages() {
        return RegionLanguages.create(Language2.SPANISH,
                Language2.ENGLISH,
                new ArrayList<>(Arrays.asList(Language2.values())),
                new ArrayList<>(Arrays.asList(Language2.SPANISH,
                        Language2.ENGLISH))
        );
    }

    /**
     * Sixteen positional arguments in create's order: eight decoded strings, lengths 10 and 5, the
     * city and countryName strings, priorityLevel 10, notes, then isPrimary and isActive, both
     * false.
     */
    @Override
    public ContactInfo network() {
        return ContactInfo.create(
                strings.StringDecoder.decode(-8612008581392334031L),
                strings.StringDecoder.decode(-8612008585687301327L),
                strings.StringDecoder.decode(-8612008589982268623L),
                strings.StringDecoder.decode(-8612008594277235919L),
                strings.StringDecoder.decode(-8612008598572203215L),
                strings.StringDecoder.decode(-8612008602867170511L),
                strings.StringDecoder.decode(-8612008607162137807L),
                strings.StringDecoder.decode(-8612008611457105103L),
                10,
                5,
                strings.StringDecoder.decode(-8612008615752072399L),
                strings.StringDecoder.decode(-8612008620047039695L),
                10,
                strings.StringDecoder.decode(-8612008748896058575L),
                false,
                false
        );
    }

    /**
     * Title, subtitle and link strings, priority 3, then isVisible and isEnabled, both false.
     */
    @Override
    public RegionFlags sms() {
        return RegionFlags.create(
                strings.StringDecoder.decode(-8612008761780960463L),
                strings.StringDecoder.decode(-8612008766075927759L),
                strings.StringDecoder.decode(-8612008770370895055L),
                3,
                false,
                false
        );
    }
}
