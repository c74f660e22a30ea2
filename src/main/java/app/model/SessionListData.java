/*
 * Holds a session list of untyped objects; with no constructor, the list stays null until
 * setSessionList or a direct field write fills it.
 */
package app.model;

import java.util.List;

//获取会话列表
public class SessionListData {
    /**
     * sessionList : [{"token":"token"}]
     */

    public List<Object> sessionList;

    public List<Object> getSessionList() {
        return sessionList;
    }

    public void setSessionList(List<Object> sessionList) {
        this.sessionList = sessionList;
    }
}
