/*
 * Looks up classes, static fields and methods by name at run time and calls them. Every failure
 * becomes a log line plus a neutral result: null, false or a caller-supplied default. Other code
 * can therefore call classes that may be absent from the build, such as RewardUtils' hooks,
 * without compile-time links. Static calls pass null as the target, and instance calls use the
 * object's runtime class. Method lookups use getMethod, so only public methods, inherited ones
 * included, are found.
 */
package com.mirilia.utils;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils
{
    private static final String TAG = "ReflectUtils_xyz";

    public static Class get_class_by_cls_name(String cls){
        Class cls_obj = null;
        try
        {
            // Leading and trailing spaces are trimmed before the lookup. A null name throws here
            // and also ends in a null result.
            cls = cls.trim();
            cls_obj = Class.forName(cls);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, "ReflectUtils.get_constructor error : method_name ===> " + cls + "; reason ===> " + e.toString());
        }
        return cls_obj;
    }

    public static Object get_static_field_val(String cls_name, String val_name){

        Object res = null;

        Class cls = get_class_by_cls_name(cls_name);
        if(cls != null){
            try {
                // getDeclaredField finds only fields declared on that exact class, private ones
                // included, but not inherited ones. setAccessible allows private fields to be
                // read.
                Field field = cls.getDeclaredField(val_name);
                field.setAccessible(true);
                // For a static field the argument to get is ignored, so passing the Class object
                // works the same as passing null.
                res = field.get(cls);
            } catch (Exception e){
                e.printStackTrace();
                Log.e(TAG, "获取 " + cls_name + "=>" + cls_name + " 的值出错: " + e.toString());
            }
        } else {
            Log.e(TAG, "不存在 : " + cls_name + " 这个类");
        }

        return res;
    }

    public static void set_static_field_val(String cls_name, String val_name, Object val){

        Class cls = get_class_by_cls_name(cls_name);
        if(cls != null){
            try {
                Field field = cls.getDeclaredField(val_name);
                field.setAccessible(true);
                // The null target means the field must be static. A value of the wrong type throws
                // IllegalArgumentException, which is only logged.
                field.set(null, val);
            } catch (Exception e){
                e.printStackTrace();
                Log.e(TAG, "获取 " + cls_name + "=>" + cls_name + " 的值出错: " + e.toString());
            }
        } else {
            Log.e(TAG, "不存在 : " + cls_name + " 这个类");
        }
    }

    public static boolean invoke_static_void_method(Class cls, String method_name, Class[] parameterTypes, Object parameters[])
    {
        boolean is_success = false;
        try
        {
            // parameterTypes must match exactly: boolean.class and Boolean.class find different
            // methods. An exception thrown by the called method arrives wrapped in
            // InvocationTargetException and is caught below, so false covers both lookup and run
            // failures.
            Method method = cls.getMethod(method_name, parameterTypes);
            method.invoke(null, parameters);
            is_success = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, "ReflectUtils.invoke_static_void_method error : method_name ===> " + method_name + "; reason ===> " + e.toString());
        }
        return is_success;
    }

    public static boolean invoke_static_void_method(String cls, String method_name, Class[] parameterTypes, Object parameters[])
    {
        boolean is_success = false;
        try
        {
            // Unlike get_class_by_cls_name, this overload does not trim the name.
            Class cls_obj = Class.forName(cls);
            is_success = invoke_static_void_method(cls_obj, method_name, parameterTypes, parameters);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, "ReflectUtils.invoke_static_void_method error : method_name ===> " + method_name + "; reason ===> " + e.toString());
        }
        return is_success;
    }

    public static Object invoke_static_object_method(String cls, String method_name, Class[] parameterTypes, Object parameters[], Object default_res)
    {
        Object res = default_res;
        try
        {
            cls = cls.trim();
            method_name = method_name.trim();

            Class cls_obj = Class.forName(cls);
            try
            {
                method_name = method_name.trim();
                Method method = cls_obj.getMethod(method_name, parameterTypes);
                // Any successful call overwrites default_res. A void method, or one that returns
                // null, therefore yields null rather than the default.
                res = method.invoke(null, parameters);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e(TAG, "ReflectUtils.invoke_static_void_method error : method_name ===> " + method_name + "; reason ===> " + e.toString());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, "ReflectUtils.invoke_static_void_method error : method_name ===> " + method_name + "; reason ===> " + e.toString());
        }
        return res;
    }



    public static boolean InvokeVoidMethod(Object instance, String method_name, Class[] parameterTypes, Object[] param)
    {
        boolean is_success = false;
        try
        {
            // Uses the instance's runtime class, so a public method declared on a subclass is
            // found even when the caller's declared type lacks it. A null instance throws, and the
            // method returns false.
            Method method = instance.getClass().getMethod(method_name, parameterTypes);
            method.invoke(instance, param);
            is_success = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, "ReflectUtils.InvokeVoidMethod error : method_name ===> " + method_name + "; reason ===> " + e.toString());
        }
        return is_success;
    }

    public static Object InvokeObjectMethod(Object instance, String method_name, Class[] parameterTypes, Object[] param)
    {
        Object res = null;
        try
        {
            Method method = instance.getClass().getMethod(method_name, parameterTypes);
            // Returns null both on failure and when the method itself returns null, so callers
            // cannot tell the two apart.
            res = method.invoke(instance, param);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, "ReflectUtils.InvokeVoidMethod error : method_name ===> " + method_name + "; reason ===> " + e.toString());
        }
        return res;
    }

    public static boolean InvokeVoidStaticMethod(String cls_name, String method_name, Class[] parameterTypes, Object[] param)
    {
        boolean is_success = false;
        try
        {
            // Same steps as the String overload of invoke_static_void_method, with its own log
            // text.
            Class cls = Class.forName(cls_name);
            Method method = cls.getMethod(method_name, parameterTypes);
            method.invoke(null, param);
            is_success = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, "ReflectUtils.InvokeVoidStaticMethod error : method_name ===> " + method_name + "; reason ===> " + e.toString());
        }
        return is_success;
    }

}
