// Stand-in for Huawei's HMF task library (com.huawei.hmf.tasks): the success callback of a Task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
