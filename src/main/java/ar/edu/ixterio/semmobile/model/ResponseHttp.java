package ar.edu.ixterio.semmobile.model;

/**
 * Reply envelope of every server call: the server's result code and its message.
 */
public class ResponseHttp {
    private Integer errorCode;
    private String messageError;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessageError() {
        return messageError;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessageError(String messageError) {
        this.messageError = messageError;
    }
}
