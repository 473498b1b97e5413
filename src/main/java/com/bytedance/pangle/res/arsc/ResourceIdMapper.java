package com.bytedance.pangle.res.arsc;

/** Maps a plug-in's resource id to the host's, for the entries chosen to be patched. */
public interface ResourceIdMapper {
    int mapId(int id);

    boolean shouldPatch(String entryName);
}
