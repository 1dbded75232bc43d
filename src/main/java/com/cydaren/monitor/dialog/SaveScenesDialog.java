/*
 * Dialog that lets the user either save over the current scene or save a new scene under a typed
 * name, and reports the choice to an OnSaveScenesListener. The caller sets sceneId, name and
 * saveNew through setScenesId. onCreate wires the views once per instance, and onStart resets the
 * radio choice and text fields on every show. Tapping the scene selector calls loadScenesList, and
 * showChooseScenesList shows a drop-down whose pick overwrites sceneId and name. Confirm checks
 * the inputs, calls onSaveNewScenes or onSaveScenes, and then dismisses.
 */
package com.cydaren.monitor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.model.SceneInfo;
import com.cydaren.monitor.R;
import com.cydaren.monitor.databinding.DialogSaveScenesBinding;
import com.cydaren.monitor.databinding.ItemScenesBinding;
import com.cydaren.monitor.utils.FilterUtils;
import com.cydaren.monitor.utils.MyItemClickListener;
import com.cydaren.monitor.view.ByteLengthFilter;
import com.cydaren.monitor.view.NameLengthFilter;

import java.util.ArrayList;
import java.util.List;

public class SaveScenesDialog extends Dialog {

    private DialogSaveScenesBinding binding;
    /**
     * Id that both save paths send; 0 means no scene, which hides Save and blocks Save-new unless
     * ApiFactory.isVMS() is true.
     */
    private int sceneId;
    /**
     * Current scene name, shown in the Save label and passed unchanged to onSaveScenes.
     */
    private String name;
    /**
     * When true, onStart checks Save-new even if the Save option is available.
     */
    private boolean saveNew;
    /**
     * Backing list of the popup adapter; it is refilled in place with clear then addAll, so the
     * adapter keeps reading the same list.
     */
    List<SceneInfo> sceneInfos = new ArrayList<>();
    private OnSaveScenesListener onSaveScenesListener;

    public SaveScenesDialog(@NonNull Context context) {
        super(context, R.style.Transparent_Dialog);
    }

    public SaveScenesDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SaveScenesDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public List<SceneInfo> getSceneInfos() {
        return sceneInfos;
    }

    /**
     * onStart reads these values on every show, and onCreate also reads them the first time the
     * dialog is created, so set them before calling show.
     */
    public void setScenesId(int scenesId, String scenesName,boolean saveNew) {
        this.sceneId = scenesId;
        this.name = scenesName;
        this.saveNew = saveNew;
    }

    /**
     * Before the first showChooseScenesList the adapter is null, so only the data changes and
     * nothing is redrawn.
     */
    public void refreshSceneData(List<SceneInfo> data) {
        sceneInfos.clear();
        sceneInfos.addAll(data);
        if (scenesAdapter != null) {
            scenesAdapter.notifyDataSetChanged();
        }
    }

    RecyclerView scenesListView;
    CustomPopWindow popupWindow;


    /**
     * The list view, adapter and popup are built on the first call and reused afterwards. The
     * popup width is read from tvSelectScenes at that first call, so the dialog must already be
     * laid out; the height is fixed at 96dp.
     */
    public void showChooseScenesList(Context context, List<SceneInfo> sceneInfos) {
        this.sceneInfos.clear();
        this.sceneInfos.addAll(sceneInfos);
        if (scenesListView == null) {
            scenesListView = new RecyclerView(context);
            scenesListView.setBackgroundResource(R.drawable.scene_select_bg);
            scenesListView.addOnItemTouchListener(new MyItemClickListener(scenesListView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    popupWindow.dissmiss();
                    int position = vh.getLayoutPosition();
                    // The layout position indexes sceneInfos directly because the adapter binds
                    // items in list order.
                    SceneInfo sceneInfo = SaveScenesDialog.this.sceneInfos.get(position);
                    // The picked scene replaces sceneId and name, so a later confirm sends this
                    // scene's id, and its name prefills the new-name field.
                    sceneId = sceneInfo.sceneId;
                    name = sceneInfo.sceneName;
                    binding.tvSelectScenes.setText(name);
                    binding.etName.setText(name);
                    // Moves the cursor to the end of the prefilled name so typing appends to it.
                    Selection.setSelection(binding.etName.getText(), binding.etName.getText().toString().length());
                }
            });
            scenesListView.setLayoutManager(new LinearLayoutManager(context));
            scenesAdapter = new ScenesAdapter();
            scenesListView.setAdapter(scenesAdapter);

            popupWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(scenesListView)
                    .size(binding.tvSelectScenes.getWidth(), ConvertUtils.dp2px(96))
                    .create();
        }

        // Called on every show because sceneInfos was just refilled above.
        scenesAdapter.notifyDataSetChanged();
        popupWindow.showAsDropDown(binding.tvSelectScenes, 0, 0);
    }

    ScenesAdapter scenesAdapter;

    class ScenesAdapter extends RecyclerView.Adapter<ScenesViewHodler> {
        private int selectIndex = -1;

        @NonNull
        @Override
        public ScenesViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ScenesViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenes, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ScenesViewHodler holder, int position) {
            holder.bindData(sceneInfos.get(position), selectIndex);
        }

        @Override
        public int getItemCount() {
            return sceneInfos.size();
        }
    }

    class ScenesViewHodler extends RecyclerView.ViewHolder {
        public ItemScenesBinding itemScenesBinding;

        public ScenesViewHodler(View itemView) {
            super(itemView);
            itemScenesBinding = ItemScenesBinding.bind(itemView);
        }

        public void bindData(SceneInfo data, int selectIndex) {
            itemScenesBinding.tvName.setText(data.sceneName);
        }
    }

    /**
     * Hides the soft keyboard while the focused text view is still attached, before super.dismiss
     * closes the window.
     */
    @Override
    public void dismiss() {

        View view = getCurrentFocus();
        if(view instanceof TextView){
            InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }

    /**
     * Re-shows the existing drop-down without refilling it; does nothing until
     * showChooseScenesList has created the popup.
     */
    public void showPop() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(binding.tvSelectScenes, 0, 0);
        }
    }

    public void setOnSaveScenesListener(OnSaveScenesListener onSaveScenesListener) {
        this.onSaveScenesListener = onSaveScenesListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Save is shown and preselected only when name is non-empty and either sceneId is nonzero
        // or VMS mode is on. For example, sceneId 0 with a non-empty name outside VMS mode hides
        // Save and checks Save-new.
        if ((sceneId != 0 || ApiFactory.isVMS()) && !TextUtils.isEmpty(name)) {
            binding.rbSave.setVisibility(View.VISIBLE);
            binding.rbSaveNew.setChecked(false);
            binding.rbSave.setChecked(true);
        } else {
            binding.rbSave.setVisibility(View.GONE);
            binding.rbSaveNew.setChecked(true);
            binding.rbSave.setChecked(false);
        }
        // saveNew forces Save-new on, whichever branch ran above.
        if(saveNew){
            binding.rbSaveNew.setChecked(saveNew);
        }
        // Clears the field and selector text on each show, while sceneId and name keep their
        // values from setScenesId or the last pick.
        binding.etName.setText("");
        binding.tvSelectScenes.setText("");
        if (!TextUtils.isEmpty(name)) {
            String rbSaveString = getContext().getResources().getString(R.string.save) + "(" + name + ")";
            binding.rbSave.setText(rbSaveString);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent window background, so only the layout's own drawable is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogSaveScenesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvCancel.setOnClickListener(v -> {
            SaveScenesDialog.this.dismiss();
        });
        if (ApiFactory.isVMS()) {
            // In VMS mode the scene selector row is hidden, so sceneId cannot change through the
            // popup.
            binding.llSelectScenes.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);
        binding.rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The Save-new fields stay visible only while Save is not the checked option.
                if (checkedId == R.id.rb_save) {
                    binding.llSaveNew.setVisibility(View.GONE);
                } else {
                    binding.llSaveNew.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.tvSelectScenes.setOnClickListener(v -> {
            // Calls the listener without a null check, so setOnSaveScenesListener must run before
            // the selector can be tapped.
            onSaveScenesListener.loadScenesList();
        });
        // Same rule as the else branch in onStart, which applies it again on every show.
        if (sceneId == 0 && !ApiFactory.isVMS()) {
            binding.rbSave.setVisibility(View.GONE);
            binding.rbSaveNew.setChecked(true);
        }
        if (!TextUtils.isEmpty(name)) {
            String rbSaveString = getContext().getResources().getString(R.string.save) + "(" + name + ")";
            binding.rbSave.setText(rbSaveString);
        }
        // The name limit depends on the mode: ByteLengthFilter with 20 in VMS mode, otherwise
        // NameLengthFilter with 60. Both pass input through FilterUtils.filterScenesName.
        if (ApiFactory.isVMS()) {
            binding.etName.setFilters(new InputFilter[]{new ByteLengthFilter(FilterUtils::filterScenesName, 20)});
        } else {

            binding.etName.setFilters(new InputFilter[]{new NameLengthFilter(FilterUtils::filterScenesName,60)});
        }
    }

    /**
     * Save-new needs a picked scene (unless in VMS mode) and a non-blank trimmed name; if either
     * is missing, a toast shows and the dialog stays open. Save sends the stored id and name as
     * they are. With no listener set, confirm only dismisses.
     */
    private void onConfirmClick(View view) {
        if (onSaveScenesListener != null) {
            if (binding.rbSaveNew.isChecked()) {
                if (sceneId == 0 && !ApiFactory.isVMS()) {
                    ToastUtils.showShort(R.string.please_select_scene);
                    return;
                }
                String data = binding.etName.getText().toString().trim();
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showShort(R.string.scenes_name_empty);
                    return;
                }
                onSaveScenesListener.onSaveNewScenes(sceneId, data);
            } else {
                onSaveScenesListener.onSaveScenes(sceneId, name);
            }
        }
        SaveScenesDialog.this.dismiss();
    }

    /**
     * loadScenesList runs when the selector is tapped, onSaveScenes when saving the existing
     * scene, and onSaveNewScenes with the typed name.
     */
    public interface OnSaveScenesListener {
        void loadScenesList();

        void onSaveScenes(int scenesId, String name);

        void onSaveNewScenes(int scenesId, String name);
    }
}
