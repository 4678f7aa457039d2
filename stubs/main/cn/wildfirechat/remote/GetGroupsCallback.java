// Stand-in for the wildfirechat IM client's GetGroupsCallback (the IM server can't be had here).
package cn.wildfirechat.remote;

import java.util.List;

import cn.wildfirechat.model.GroupInfo;

public interface GetGroupsCallback {

    void onSuccess(List<GroupInfo> groupInfos);

    void onFail(int errorCode);
}
