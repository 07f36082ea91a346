package pinning;

import java.io.Serializable;
import java.util.Date;

/**
 * A failed certificate validation for one server, sent in the "Report" extra of the validation
 * event broadcast. Receivers only check that a report arrived.
 */
public class ValidationReport implements Serializable {

    /**
     * Fixed, so a report serialised into the broadcast extra reads back as the same class.
     */
    private static final long serialVersionUID = 1L;

    private final String serverHostname;
    private final int serverPort;
    /**
     * A mutable Date, held and returned without a copy.
     */
    private final Date date;

    public ValidationReport(String serverHostname, int serverPort, Date date) {
        this.serverHostname = serverHostname;
        this.serverPort = serverPort;
        this.date = date;
    }

    public String getServerHostname() {
        return serverHostname;
    }

    public int getServerPort() {
        return serverPort;
    }

    public Date getDate() {
        return date;
    }
}
