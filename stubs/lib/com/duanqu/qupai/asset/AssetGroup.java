// Stand-in for the Qupai SDK's asset group (no registry serves the SDK): only what UIEditorPageProxy calls.
package com.duanqu.qupai.asset;

public interface AssetGroup {

    int getGroupId();
}
