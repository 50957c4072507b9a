/*
 * Reports engine metrics through CrossPlatformTracker, tagging each record with a fixed engine
 * name plus the caller's app id and release tag. Every public method builds a fresh TrackInfo
 * through buildTrackModel, wraps it in a new tracker and sends one record, so no state is kept
 * between calls.
 */
package com.didi.mait.sdk.track;

import com.didi.crossplatform.track.CrossPlatformTracker;
import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackInfo;

public class EngineTracker {

    /**
     * Creates a new TrackInfo on each call, so no two records share a model object; appId and
     * releaseTag pass through unchanged, null included.
     */
    private static TrackInfo buildTrackModel(
            String appId, String releaseTag) {
        TrackInfo source = new TrackInfo();
        source.engineName = "Hummer";
        source.appId = appId;
        source.releaseTag = releaseTag;
        return source;
    }

    public static void updateConfig(String appId, String releaseTag, boolean success, int code, long costTime) {
        CrossPlatformTracker tracker =
                new CrossPlatformTracker(buildTrackModel(appId, releaseTag));
        // The numeric code is sent as text, e.g. -3 becomes "-3"; updateConfig, downloadBundle and
        // unzipBundle differ only in which CommonIndicator they pass.
        tracker.trackIndicator(EngineItem.CommonIndicator.UPDATE_CONFIG,
                success, String.valueOf(code), costTime);
    }

    public static void downloadBundle(String appId, String releaseTag, boolean success, int code, long costTime) {
        CrossPlatformTracker tracker =
                new CrossPlatformTracker(buildTrackModel(appId, releaseTag));
        tracker.trackIndicator(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE,
                success, String.valueOf(code), costTime);
    }

    public static void unzipBundle(String appId, String releaseTag, boolean success, int code, long costTime) {
        CrossPlatformTracker tracker =
                new CrossPlatformTracker(buildTrackModel(appId, releaseTag));
        tracker.trackIndicator(EngineItem.CommonIndicator.UNZIP_BUNDLE,
                success, String.valueOf(code), costTime);
    }

    public static void trackEngineItem(String appId, String releaseTag,
                                       String itemType, String itemName,
                                       boolean success, int code, long costTime) {
        // Here the caller chooses the item's type and name, unlike the indicator methods; the code
        // is turned into text the same way and costTime becomes the item's cost.
        EngineItem item = new EngineItem();
        item.type = itemType;
        item.name = itemName;
        item.success = success;
        item.cost = costTime;
        item.code = String.valueOf(code);

        CrossPlatformTracker tracker =
                new CrossPlatformTracker(buildTrackModel(appId, releaseTag));
        tracker.trackItem(item);
    }
}
