/*
 * Pairs a keyboard control number with a camera code, both stored as strings. It serialises under
 * the KeyboardControlNumber and KeyboardCameraCode JSON keys. convertByVMS builds a list of these
 * from SDK keyboard-camera records.
 */
package com.dallefen.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dallefen.sdk3.model.KeyboardCameraBean;

import java.util.ArrayList;
import java.util.List;

public class KeyboardKeyboardCamera {

    @SerializedName("KeyboardControlNumber")
    private String controlNumber;
    @SerializedName("KeyboardCameraCode")
    private String cameraCode;

    public String getControlNumber() {
        return controlNumber;
    }

    public void setControlNumber(String controlNumber) {
        this.controlNumber = controlNumber;
    }

    public String getCameraCode() {
        return cameraCode;
    }

    public void setCameraCode(String cameraCode) {
        this.cameraCode = cameraCode;
    }

    /**
     * Produces one entry per input record, in the same order. An empty input gives an empty list,
     * and a null input throws. udwChnCode becomes controlNumber and udwChnID becomes cameraCode,
     * each as its decimal string, so a channel code of 12 becomes "12".
     */
    public static List<KeyboardKeyboardCamera> convertByVMS(ArrayList<KeyboardCameraBean> keyboardCameraBeans) {
        List<KeyboardKeyboardCamera> keyboardKeyboardCameras = new ArrayList<>();
        for (KeyboardCameraBean keyboardCameraBean : keyboardCameraBeans) {
            KeyboardKeyboardCamera keyboardKeyboardCamera = new KeyboardKeyboardCamera();
            keyboardKeyboardCamera.controlNumber = String.valueOf(keyboardCameraBean.udwChnCode);
            keyboardKeyboardCamera.cameraCode = String.valueOf(keyboardCameraBean.udwChnID);
            keyboardKeyboardCameras.add(keyboardKeyboardCamera);
        }
        return keyboardKeyboardCameras;
    }
}
