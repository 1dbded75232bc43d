/*
 * Requests the sequence list for one wall code from the current server through the inherited
 * commonTransformer. The list is posted to a newly created MutableLiveData. A failure goes to the
 * inherited onError and leaves that LiveData without a value.
 */
package com.cydaren.monitor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallefen.api.ApiFactory;
import com.dallefen.sdk3.model.SequenceInfoBean;

import java.util.List;

public class SequencePresent extends BasePresenter {
    public SequencePresent(ApiLifecycleBack apiLifecycleBack) {
        super(apiLifecycleBack);
    }

    public MutableLiveData<List<SequenceInfoBean>> sequenceList(String wallCode) {
        final MutableLiveData<List<SequenceInfoBean>> live = new MutableLiveData<>();
        ApiFactory.getCurrentServer().sequenceList(wallCode)
                .compose(commonTransformer())
                .subscribe(live::postValue,
                        this::onError);
        return live;
    }
}
