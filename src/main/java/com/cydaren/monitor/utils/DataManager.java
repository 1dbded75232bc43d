/*
 * Holds app-wide runtime state in a lazily created singleton: login and user info, the known
 * source beans, the current scene and the scene list, and a map from keyboard number to camera
 * code. The lookup methods scan these lists linearly by code or scene name and return the first
 * match, or null or false. The query methods call ApiFactory.getCurrentServer() on an io thread
 * and write the results into these fields, only logging errors. getSourceBeanByKeyboardNum finds a
 * bean only after refreshKeyboardCamera has filled the map and the bean has been added through
 * addSource or queryCode.
 */
package com.cydaren.monitor.utils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.bean.KeyboardKeyboardCamera;
import com.dallefen.api.bean.SourceBean;
import com.dallefen.api.model.SceneInfo;
import com.dallefen.api.model.TVWindowInfo;
import com.dallefen.api.request.vm.TransDCPlayBackWallRequest;
import com.dallefen.sdk3.model.LoginModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.norletia.common.util.util.ALog;

/**
 * 用于管理在运行过程中的状态信息，
 */
public class DataManager {

    private static final String TAG = "DataManager";
    /**
     * Volatile, so the unlocked null test in getInstance sees a fully built instance.
     */
    private static volatile DataManager dataManager;
    public TVWindowInfo.PanInfo camUnitInfo;
    /**
     * 监听窗格选择状态
     */
    public boolean hasEditTextFocus;

    public LoginModel loginModel;
    public TransDCPlayBackWallRequest.UserInfoDTO userInfo;

    /**
     * Checks for null again inside the lock, so two racing first callers do not both construct an
     * instance.
     */
    public static DataManager getInstance() {
        if (dataManager == null) {
            synchronized (SharePreferencesUtil.class) {
                if (dataManager == null) {
                    dataManager = new DataManager();
                }
            }
        }
        return dataManager;
    }

    private DataManager() {

    }

    /**
     * The next getInstance call then builds a new, empty instance; references already held keep
     * the old one and its data.
     */
    public void destroy() {
        dataManager = null;
    }

    public List<SourceBean> currentSourceBeans = new ArrayList<>();

    /**
     * Returns the first bean whose code equals the argument, or null.
     */
    public SourceBean getSourceBeanByCode(String code) {

        for (int i = 0; i < currentSourceBeans.size(); i++) {
            SourceBean sourceBean = currentSourceBeans.get(i);
            if (sourceBean.code.equals(code)) {
                return sourceBean;
            }
        }
        return null;
    }

    /**
     * 通过键盘启动的摄像头，一但在映射列表中，就从现在目录列表中找到对应的摄像信息
     * 当前摄像列表中没有该摄像则不处理
     */
    public SourceBean getSourceBeanByKeyboardNum(String keyboardNum) {
        // Returns null for an unmapped number, and for every number until refreshKeyboardCamera's
        // response has arrived.
        String cameraCode = keyboardCameraMap.get(keyboardNum);
        if (StringUtils.isEmpty(cameraCode)) {
            return null;
        }
        for (int i = 0; i < currentSourceBeans.size(); i++) {
            SourceBean sourceBean = currentSourceBeans.get(i);
            if (sourceBean.code.equals(cameraCode)) {
                return sourceBean;
            }
        }
        return null;
    }

    /**
     * The returned bean is kept only when it has a non-empty code, and addSource then ignores it
     * if that code is already held.
     */
    public void queryCode(String code) {


        // The result is handled on the main thread, and errors are only logged.
        ApiFactory.getCurrentServer().queryCamWithCode( code).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(sourceBean -> {
                    if (sourceBean != null && !StringUtils.isEmpty(sourceBean.code)) {
                        addSource(sourceBean);
                    }

                }, error -> ALog.eTag(TAG, error.getLocalizedMessage()));
    }

    /**
     * The result is observed on an io thread, not the main thread. A null response or null result
     * leaves the previous userInfo in place.
     */
    public void queryUserInfo() {

        ApiFactory.getCurrentServer().userInfo().subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                subscribe(loginInfoResp -> {
                    if (loginInfoResp == null || loginInfoResp.getResult() == null) {
                        return;
                    }

                    // Writes to whatever getInstance returns at that moment, which is a new
                    // instance if destroy ran in between.
                    getInstance().userInfo = loginInfoResp.getResult();

                }, error -> ALog.eTag(TAG, error.getLocalizedMessage()));
    }


    /**
     * Keeps codes unique: a bean whose code is already present is dropped, not swapped in for the
     * stored one.
     */
    public void addSource(SourceBean sourceBean) {
        boolean sourceExist = false;
        for (SourceBean currentSourceBean : currentSourceBeans) {
            if (currentSourceBean.code.equals(sourceBean.code)) {
                sourceExist = true;
                break;
            }
        }
        if (!sourceExist) {
            currentSourceBeans.add(sourceBean);
        }
    }

    public int currentSceneId;
    public String currentSceneName;

    /**
     * Restores both fields to their defaults, 0 and null.
     */
    public void resetSceneData() {
        currentSceneId = 0;
        currentSceneName = null;
    }

    public List<SceneInfo> currentSceneInfos = new ArrayList<>();

    /**
     * @return true 存在该场景
     */
    public boolean isSceneNameExist(String name) {
        // A null or empty list gives false; names compare with exact, case-sensitive equals.
        if (CollectionUtils.isEmpty(currentSceneInfos)) {
            return false;
        }
        for (int i = 0; i < currentSceneInfos.size(); i++) {
            SceneInfo sceneInfo = currentSceneInfos.get(i);
            if (sceneInfo.sceneName.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取场景信息
     */
    public SceneInfo getSceneInfo(String name) {
        // Uses the same match as isSceneNameExist and returns the first scene with that name, or
        // null.
        if (CollectionUtils.isEmpty(currentSceneInfos)) {
            return null;
        }
        for (int i = 0; i < currentSceneInfos.size(); i++) {
            SceneInfo sceneInfo = currentSceneInfos.get(i);
            if (sceneInfo.sceneName.equals(name)) {
                return sceneInfo;
            }
        }
        return null;
    }


    /**
     * Keyed by keyboard control number with the camera code as value; only refreshKeyboardCamera
     * fills it.
     */
    public Map<String, String> keyboardCameraMap = new HashMap<>();

    Gson gson = new Gson();

    /**
     * 从服务器查询摄像头与键盘序号的映射列表
     */
    public void refreshKeyboardCamera() {
        // Cleared before the request is sent, so lookups return null until the response arrives,
        // and the map stays empty if the request fails.
        keyboardCameraMap.clear();
        ApiFactory.getCurrentServer().queryKeyboardCameraList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyboardKeyboardCameraList -> {
                    LogUtils.dTag(TAG, "keyboardKeyboardCameraList", new Gson().toJson(keyboardKeyboardCameraList));
                    for (int i = 0; i < keyboardKeyboardCameraList.size(); i++) {
                        KeyboardKeyboardCamera keyboardKeyboardCamera = keyboardKeyboardCameraList.get(i);
                        // A repeated control number keeps the camera code of the later entry.
                        keyboardCameraMap.put(keyboardKeyboardCamera.getControlNumber(), keyboardKeyboardCamera.getCameraCode());


                    }
                }, error -> {
                    LogUtils.dTag(TAG, error.getMessage());
                });
    }

    /**
     * 构建流
     */
    public void streamBuild() {
        // The response is ignored; only failures are logged.
        ApiFactory.getCurrentServer().streamBuild()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {

        }, error -> {
            LogUtils.dTag(TAG, error.getMessage());
        });
    }
}
