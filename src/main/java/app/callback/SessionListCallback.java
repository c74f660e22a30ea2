package app.callback;

import java.util.List;

/** Sessions of the user (EpassApi.getTokenDetail). */
public interface SessionListCallback {
    void getSessions(List<Object> sessions);
    void error(String code, String message);
}
