/*
 * List response typed to KeyboardKeyboardCamera entries, adding nothing to BaseListResponse.
 */
package com.dallefen.api.resp;

import com.dallefen.api.bean.KeyboardKeyboardCamera;

public class KeyboardKeyboardCameraResponse extends BaseListResponse<KeyboardKeyboardCamera> {
}
