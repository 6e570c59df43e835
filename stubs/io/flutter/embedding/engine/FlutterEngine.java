// Stand-in for the Flutter embedding: one engine with its Dart side and its plugins. Built with
// automatic registration, it runs io.flutter.plugins.GeneratedPluginRegistrant.registerWith(this),
// as the real embedding does. An activity that shows the engine attaches through
// attachToActivity, which hands ActivityAware plugins their binding. Dart's "create", "resize" and
// "dispose" calls on "flutter/platform_views" build views from the factories that plugins registered;
// its "touch" (the pointer's coordinates in logical pixels) is dispatched to the view as a
// MotionEvent in the display's pixels. restart() is the Dart VM's hot restart as the engine tells
// its lifecycle listeners; destroy() tells them and detaches the plugins.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel(dartExecutor.getBinaryMessenger());
    private final Plugins plugins = new Plugins();
    private final io.flutter.embedding.engine.renderer.FlutterRenderer renderer =
            new io.flutter.embedding.engine.renderer.FlutterRenderer();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private final Set<EngineLifecycleListener> lifecycleListeners = new LinkedHashSet<>();
    private final Map<Integer, PlatformView> platformViews = new HashMap<>();

    public FlutterEngine(Context context) {
        this(context, null);
    }

    public FlutterEngine(Context context, String[] dartVmArgs) {
        this(context, dartVmArgs, true);
    }

    public FlutterEngine(Context context, String[] dartVmArgs, boolean automaticallyRegisterPlugins) {
        this(context, dartVmArgs, automaticallyRegisterPlugins, false);
    }

    /**
     * dartVmArgs and waitForRestorationData are not read, so no VM starts and there is no
     * restoration channel. The embedding instead hands the VM arguments to its loader and uses the
     * flag for restoration data.
     */
    public FlutterEngine(Context context, String[] dartVmArgs, boolean automaticallyRegisterPlugins,
            boolean waitForRestorationData) {
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(
            context.getApplicationContext(), this, dartExecutor.getBinaryMessenger());
        new MethodChannel(dartExecutor.getBinaryMessenger(), "flutter/platform_views")
            .setMethodCallHandler((call, result) -> {
                if (call.method.equals("touch")) {
                    touch(call.arguments(), result);
                    return;
                }
                Integer id = call.argument("id");
                PlatformView view = platformViews.get(id);
                switch (call.method) {
                    case "create":
                        PlatformViewFactory factory = pluginBinding.getPlatformViewRegistry()
                            .getFactory(call.argument("viewType"));
                        if (factory == null || view != null) {
                            result.error("error", factory == null ? "Trying to create a platform view of unregistered type: "
                                + call.argument("viewType") : "Trying to create an already created platform view, view id: " + id, null);
                            return;
                        }
                        byte[] params = call.argument("params");
                        Context viewContext = plugins.activityBinding != null ? plugins.activityBinding.getActivity()
                            : pluginBinding.getApplicationContext();
                        view = factory.create(viewContext, id,
                            params == null ? null : factory.getCreateArgsCodec().decodeMessage(ByteBuffer.wrap(params)));
                        platformViews.put(id, view);
                        layout(view, call.argument("width"), call.argument("height"));
                        // Shown as Flutter shows a platform view: in the activity's window.
                        if (viewContext instanceof android.app.Activity && view.getView() != null && view.getView().getParent() == null) {
                            ((android.app.Activity) viewContext).addContentView(view.getView(), new android.view.ViewGroup.LayoutParams(
                                view.getView().getWidth() > 0 ? view.getView().getWidth() : -1, view.getView().getHeight() > 0 ? view.getView().getHeight() : -1));
                        }
                        result.success(id);
                        return;
                    case "resize":
                        if (view != null) {
                            layout(view, call.argument("width"), call.argument("height"));
                        }
                        result.success(null);
                        return;
                    case "dispose":
                        if (view != null) {
                            if (view.getView() != null && view.getView().getParent() instanceof android.view.ViewGroup) {
                                ((android.view.ViewGroup) view.getView().getParent()).removeView(view.getView());
                            }
                            platformViews.remove(id).dispose();
                        }
                        result.success(null);
                        return;
                    default:
                        result.notImplemented();
                }
            });
        if (automaticallyRegisterPlugins) {
            try {
                Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getDeclaredMethod("registerWith", FlutterEngine.class)
                    .invoke(null, this);
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
                // no registrant: the app adds its plugins by hand
            } catch (InvocationTargetException e) {
                // A registrant that throws makes this constructor throw here, unlike the
                // embedding, whose automatic registration logs the failure and goes on with the
                // engine.
                throw new RuntimeException(e.getCause());
            }
        }
    }

    /**
     * Flutter's touch on a platform view: [id, downTime, eventTime, action, pointerCount, pointer
     * properties [id, toolType].., pointer coords [orientation, pressure, size, toolMajor, toolMinor,
     * touchMajor, touchMinor, x, y].., metaState, buttonState, xPrecision, yPrecision, deviceId,
     * edgeFlags, source, flags, motionEventId].
     */
    private void touch(List<Object> args, MethodChannel.Result result) {
        PlatformView view = platformViews.get((Integer) args.get(0));
        if (view == null || view.getView() == null) {
            result.error("error", "Sending touch to an unknown view with id: " + args.get(0), null);
            return;
        }
        float density = view.getView().getResources().getDisplayMetrics().density;
        int count = (Integer) args.get(4);
        android.view.MotionEvent.PointerProperties[] properties = new android.view.MotionEvent.PointerProperties[count];
        android.view.MotionEvent.PointerCoords[] coords = new android.view.MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            List<?> p = (List<?>) ((List<?>) args.get(5)).get(i);
            properties[i] = new android.view.MotionEvent.PointerProperties();
            properties[i].id = (Integer) p.get(0);
            properties[i].toolType = (Integer) p.get(1);
            List<?> c = (List<?>) ((List<?>) args.get(6)).get(i);
            coords[i] = new android.view.MotionEvent.PointerCoords();
            coords[i].orientation = ((Number) c.get(0)).floatValue();
            coords[i].pressure = ((Number) c.get(1)).floatValue();
            coords[i].size = ((Number) c.get(2)).floatValue();
            coords[i].toolMajor = ((Number) c.get(3)).floatValue() * density;
            coords[i].toolMinor = ((Number) c.get(4)).floatValue() * density;
            coords[i].touchMajor = ((Number) c.get(5)).floatValue() * density;
            coords[i].touchMinor = ((Number) c.get(6)).floatValue() * density;
            coords[i].x = ((Number) c.get(7)).floatValue() * density;
            coords[i].y = ((Number) c.get(8)).floatValue() * density;
        }
        // Only indices 1 to 14 are read, so the motionEventId at index 15 is ignored and a new
        // event is always built. The embedding can instead reuse the original MotionEvent it
        // tracked under that id.
        android.view.MotionEvent event = android.view.MotionEvent.obtain(((Number) args.get(1)).longValue(),
            ((Number) args.get(2)).longValue(), (Integer) args.get(3), count, properties, coords, (Integer) args.get(7),
            (Integer) args.get(8), ((Number) args.get(9)).floatValue(), ((Number) args.get(10)).floatValue(),
            (Integer) args.get(11), (Integer) args.get(12), (Integer) args.get(13), (Integer) args.get(14));
        view.getView().dispatchTouchEvent(event);
        event.recycle();
        result.success(null);
    }

    /** Lays a platform view out at Dart's logical size, in the display's pixels. */
    private static void layout(PlatformView view, Number width, Number height) {
        if (width == null || height == null || view.getView() == null) {
            return;
        }
        float density = view.getView().getResources().getDisplayMetrics().density;
        int w = Math.round(width.floatValue() * density);
        int h = Math.round(height.floatValue() * density);
        view.getView().measure(android.view.View.MeasureSpec.makeMeasureSpec(w, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(h, android.view.View.MeasureSpec.EXACTLY));
        view.getView().layout(0, 0, w, h);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public void addEngineLifecycleListener(EngineLifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Called by the activity that shows this engine. */
    public void attachToActivity(Activity activity) {
        // The embedding's FlutterEngine has no such method: activities attach through
        // getActivityControlSurface().attachToActivity, with an ExclusiveAppComponent and a
        // Lifecycle.
        plugins.attachToActivity(activity);
    }

    public void detachFromActivity() {
        plugins.detachFromActivity();
    }

    /** Hands an activity result to the plugins' listeners; true when one of them took it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return plugins.activityBinding != null
            && plugins.activityBinding.onActivityResult(requestCode, resultCode, data);
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return plugins.activityBinding != null
            && plugins.activityBinding.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** The Dart VM restarts (a hot restart): the lifecycle listeners hear it first. */
    public void restart() {
        // Only the listeners hear it and platformViews is kept, unlike the embedding, which also
        // disposes its platform views and clears its restoration data before a restart.
        for (EngineLifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onPreEngineRestart();
        }
    }

    public void destroy() {
        for (EngineLifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onEngineWillDestroy();
        }
        plugins.detachFromActivity();
        plugins.removeAll();
    }

    public interface EngineLifecycleListener {
        void onPreEngineRestart();

        void onEngineWillDestroy();
    }

    private final class Plugins implements PluginRegistry {
        private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> attached = new LinkedHashMap<>();
        private ActivityBinding activityBinding;

        @Override
        public void add(FlutterPlugin plugin) {
            if (has(plugin.getClass())) {
                return;
            }
            attached.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(pluginBinding);
            // Only ActivityAware is handled here, while the embedding also attaches ServiceAware,
            // BroadcastReceiverAware and ContentProviderAware plugins to their components.
            if (plugin instanceof ActivityAware && activityBinding != null) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }

        @Override
        public void add(Set<FlutterPlugin> plugins) {
            for (FlutterPlugin plugin : plugins) {
                add(plugin);
            }
        }

        @Override
        public boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return attached.containsKey(pluginClass);
        }

        @Override
        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return attached.get(pluginClass);
        }

        @Override
        public void remove(Class<? extends FlutterPlugin> pluginClass) {
            FlutterPlugin plugin = attached.remove(pluginClass);
            if (plugin == null) {
                return;
            }
            if (plugin instanceof ActivityAware && activityBinding != null) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
            plugin.onDetachedFromEngine(pluginBinding);
        }

        @Override
        public void removeAll() {
            for (Class<? extends FlutterPlugin> pluginClass : new ArrayList<>(attached.keySet())) {
                remove(pluginClass);
            }
        }

        void attachToActivity(Activity activity) {
            detachFromActivity();
            activityBinding = new ActivityBinding(activity);
            for (FlutterPlugin plugin : attached.values()) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
                }
            }
        }

        void detachFromActivity() {
            if (activityBinding == null) {
                return;
            }
            for (FlutterPlugin plugin : attached.values()) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onDetachedFromActivity();
                }
            }
            activityBinding = null;
        }
    }

    private static final class ActivityBinding implements ActivityPluginBinding {
        private final Activity activity;
        /**
         * These are lists, so a listener added twice is called twice and each remove takes out one
         * copy. The embedding keeps these listeners in sets, where each is held once.
         */
        private final List<io.flutter.plugin.common.PluginRegistry.ActivityResultListener> resultListeners =
            new ArrayList<>();
        private final List<io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener>
            permissionListeners = new ArrayList<>();

        ActivityBinding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            resultListeners.add(listener);
        }

        @Override
        public void removeActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            resultListeners.remove(listener);
        }

        @Override
        public void addRequestPermissionsResultListener(
                io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener listener) {
            permissionListeners.add(listener);
        }

        @Override
        public void removeRequestPermissionsResultListener(
                io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener listener) {
            permissionListeners.remove(listener);
        }

        boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            boolean handled = false;
            for (io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener :
                    new ArrayList<>(resultListeners)) {
                handled = listener.onActivityResult(requestCode, resultCode, data) || handled;
            }
            return handled;
        }

        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean handled = false;
            for (io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener listener :
                    new ArrayList<>(permissionListeners)) {
                handled = listener.onRequestPermissionsResult(requestCode, permissions, grantResults) || handled;
            }
            return handled;
        }
    }

    public io.flutter.embedding.engine.renderer.FlutterRenderer getRenderer() {
        return renderer;
    }

    /** The platform view shown under an id (null when none is). */
    public PlatformView getPlatformView(int id) {
        return platformViews.get(id);
    }
}
