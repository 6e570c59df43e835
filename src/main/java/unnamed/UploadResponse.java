// A network response to an upload: its HTTP status and the result it carries (a Throwable when sending failed).
package unnamed;

public class UploadResponse {
    private final int status;
    private final Object result;

    public UploadResponse(int status, Object result) {
        this.status = status;
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public Object result() {
        return result;
    }
}
