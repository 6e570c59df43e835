package io.flutter.driver

/** A private field's value, read by reflection (the driver's and the chat tests' way into the graph's scopes). */
fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** What the provider held in a private field gives. */
fun Any.provided(name: String): Any? = (field(name) as javax.inject.Provider<*>).get()
