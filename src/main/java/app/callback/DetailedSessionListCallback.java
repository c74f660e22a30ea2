package app.callback;

import java.util.List;

/** As SessionListCallback, with the server's code and message. */
public interface DetailedSessionListCallback {
    void getSessions(List<Object> sessions, String code, String message);
    void error(String code, String message);
}
