// Stand-in for Huawei's HMF task library (com.huawei.hmf.tasks): the failure callback of a Task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
