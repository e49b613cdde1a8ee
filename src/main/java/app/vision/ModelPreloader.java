/*
 * Acts as both a component factory and a task failure callback, with two shared instances.
 * create() asks the component source for every entry registered under InfoIcon and returns a
 * ValueMap holding an empty map when there are none. onFailure() writes a preload error through
 * the VisionDetector logger's tag and prefix.
 */
package app.vision;

import android.util.Log;

import components.ComponentSource;
import components.InstanceFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import logging.Logger;

import tasks.FailureCallback;

public final class ModelPreloader implements FailureCallback, InstanceFactory {
    public static final ModelPreloader instance = new ModelPreloader();
    public static final ModelPreloader secondInstance = new ModelPreloader();

    @Override
    public Object create(ComponentSource componentSource) {
        Set registered = componentSource.getAll(InfoIcon.class);
        ValueMap valueMap = new ValueMap(0);
        // The int constructor leaves values unset, so it is assigned here before the map is
        // returned.
        valueMap.values = new HashMap();
        new HashMap();
        Iterator iterator = registered.iterator();
        // Any registered entry fails here.
        if (iterator.hasNext()) {
            ai.onnxruntime.a.x(iterator.next());
            throw null;
        }
        return valueMap;
    }

    @Override
    public void onFailure(Exception e) {
        Logger logger = VisionDetector.LOGGER;
        String tag = (String) logger.tag;
        // Priority 6 is Log.ERROR, so nothing is written unless that tag is enabled at error
        // level.
        if (Log.isLoggable(tag, 6)) {
            String prefix = (String) logger.prefix;
            Log.e("MobileVisionBase", prefix != null ? prefix.concat("Error preloading model resource") : "Error preloading model resource", e);
        }
    }
}
