package com.github.belvirel.androidworld

object ReflectUtils {


    /**
     * description: invoke a declared method by reflection
     * @param className: class, eg: android.media.MediaScanner
     * @param instance: instance, null for static methods
     * @param methodName: method name
     * @param params: params; boxed primitives are matched as primitive types, null as Object
     * @return the method's result, or Unit if the call failed
     *
     */
    fun invoke(className: String, instance: Any?, methodName: String, vararg params: Any?): Any? {
        // Both names are checked before any reflection, so a blank name fails with
        // IllegalArgumentException instead of being swallowed by the catch below.
        require(className.isNotBlank()) { "ClassName required" }
        require(methodName.isNotBlank()) { "Method name required" }
        return try {
            val c = Class.forName(className)
            // The lookup needs exact parameter types, so an Int argument only matches a method
            // declared with int, never one declared with Integer or a supertype.
            val cs = resolveParamTypes(params)
            val method = c.getDeclaredMethod(methodName, *cs)
            // getDeclaredMethod also returns private members, which must be made accessible before
            // invoke.
            method.isAccessible = true
            method.invoke(instance, *params)
        } catch (e: java.lang.Exception) {
            // printStackTrace returns Unit, so any failure makes the call return Unit rather than
            // null or throwing.
            e.printStackTrace()
        }
    }


    /**
     * Maps each argument to the Class used for the method lookup; a null argument can only match a
     * parameter declared as Object.
     */
    private fun resolveParamTypes(params: Array<out Any?>): Array<Class<*>> {
        return params.map {
            when (it) {
                null -> Any::class.java
                is Boolean -> Boolean::class.javaPrimitiveType!!
                is Char -> Char::class.javaPrimitiveType!!
                is Byte -> Byte::class.javaPrimitiveType!!
                is Short -> Short::class.javaPrimitiveType!!
                is Int -> Int::class.javaPrimitiveType!!
                is Long -> Long::class.javaPrimitiveType!!
                is Float -> Float::class.javaPrimitiveType!!
                is Double -> Double::class.javaPrimitiveType!!
                else -> it::class.java
            }
        }.toTypedArray()
    }


}
