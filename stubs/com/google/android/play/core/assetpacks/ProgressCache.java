package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.Map;

/** Stand-in: Play Core's asset-pack progress cache: the progress by pack name. */
public final class ProgressCache {
    public final Map<String, Double> progress = new HashMap<>();
}
