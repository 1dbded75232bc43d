/*
 * Pairs a wall code with a window description in two model forms.
 */
package com.dallefen.api.request;

import com.dallefen.sdk3.model.WindowInfoBean;

public class CreateWindowRequest {
    public String wallCode;
    public WindowInfo windowInfo;
    public WindowInfoBean vmsWindow;

}
