/*
 * Response for a logout with a single boolean result, which can be built empty or with the value.
 */
package app.model;

public class LogoutSessionResponse {
    /**
     * result : false
     */

    public boolean result;

    public LogoutSessionResponse(boolean result) {
        this.result = result;
    }

    /**
     * Leaves result at the Java default false until setResult or a field write changes it.
     */
    public LogoutSessionResponse() {
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "LogoutSessionResponse{" +
                "result=" + result +
                '}';
    }
}
