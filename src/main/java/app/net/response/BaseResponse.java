/*
 * Generic envelope for a server reply, with a code, a message, a status string and a body of type
 * T, which the response observers unpack and route to their callbacks.
 */
package app.net.response;

public class BaseResponse<T> {
    public String code;
    public String message;
    public T body;
    public String status;

    public T getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Success rests only on status being exactly "success", case-sensitive; code is not checked,
     * and a null status counts as failure.
     */
    public boolean isSuccess() {
        return "success".equals(getStatus());
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", body=" + body +
                ", status='" + status + '\'' +
                '}';
    }
}
