/*
 * Retrofit interface for the intra API, adding nothing to BaseIntraService.
 */
package app.api;

import com.jalmetix.zachranka.core.data.api.BaseIntraService;

public interface IntraApi extends BaseIntraService {

}
