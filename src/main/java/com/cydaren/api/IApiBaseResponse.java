/*
 * Envelope contract: JsonResponseBodyConverter checks isSuccess and copies the code and message
 * into a ResultException on failure.
 */
package com.cydaren.api;

public interface IApiBaseResponse {
    String getErrorCode();

    String getErrorMsg();

    boolean isSuccess();
}
