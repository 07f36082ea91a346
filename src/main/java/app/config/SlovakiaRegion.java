/*
 * Configures the SLOVAKIA_MOUNTAIN_RESCUE app region, whose area and default area are both
 * SlovakRegion.GLOBAL rather than a Country constant. It also overrides
 * isAreaDifferentFromDefault, so whether a location counts as the default area is decided by a
 * check on the area's sort order and type, not by comparing it with defaultArea(). Other values
 * are built fresh on each call.
 */
package app.config;

import app.model3.AppRegion;
import app.model3.Language2;
import app.search.Area2;
import java.util.ArrayList;
import java.util.Arrays;
import rescue.regions.Country;
import rescue.regions.SlovakRegion;

public class SlovakiaRegion extends Configurative {

    @Override
    public AppRegion appRegion() {
        return AppRegion.SLOVAKIA_MOUNTAIN_RESCUE;
    }

    @Override
    public Area2 area() {
        return SlovakRegion.GLOBAL;
    }

    @Override
    public Area2 defaultArea() {
        return SlovakRegion.GLOBAL;
    }

    /**
     * A null area counts as different. Otherwise the area matches only when getSortOrder() is
     * Country.SLOVAKIA (compared with ==) and type() is 2. For example, sort order
     * Country.SLOVAKIA with type 1 returns true, and with type 2 returns false.
     */
    @Override
    public boolean isAreaDifferentFromDefault(Area2 locationArea) {
        if (locationArea == null) {
            return true;
        }
        boolean isSlovakia = locationArea.getSortOrder() == Country.SLOVAKIA && locationArea.type() == 2;
        return !isSlovakia;
    }

    /**
     * Slovak is primary and English secondary; availableLanguages also offers German and Polish.
     */
    @Override
    public RegionLanguages languages() {
        return RegionLanguages.create(Language2.SLOVAK,
                Language2.ENGLISH,
                new ArrayList<>(Arrays.asList(Language2.values())),
                new ArrayList<>(Arrays.asList(Language2.SLOVAK,
                        Language2.ENGLISH,
                        Language2.GERMAN,
                        Language2.POLISH))
        );
    }

    /**
     * By create's order, isPrimary is true and isActive is false.
     */
    @Override
    public ContactInfo network() {
        return ContactInfo.create(
                strings.StringDecoder.decode(-8612013430410411215L),
                strings.StringDecoder.decode(-8612013589324201167L),
                strings.StringDecoder.decode(-8612013748237991119L),
                strings.StringDecoder.decode(-8612013907151781071L),
                strings.StringDecoder.decode(-8612014005936028879L),
                strings.StringDecoder.decode(-8612014104720276687L),
                strings.StringDecoder.decode(-8612014203504524495L),
                strings.StringDecoder.decode(-8612014280813935823L),
                10,
                5,
                strings.StringDecoder.decode(-8612014358123347151L),
                strings.StringDecoder.decode(-8612014383893150927L),
                10,
                strings.StringDecoder.decode(-8612014482677398735L),
                true,
                false
        );
    }

    /**
     * By create's parameter names, isVisible is false and isEnabled is true, the only shown region
     * where these two differ.
     */
    @Override
    public RegionFlags sms() {
        return RegionFlags.create(
                strings.StringDecoder.decode(-8612014495562300623L),
                strings.StringDecoder.decode(-8612014555691842767L),
                strings.StringDecoder.decode(-8612014559986810063L),
                3,
                false,
                true
        );
    }

}
