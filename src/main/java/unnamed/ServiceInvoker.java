/*
 * Adapts a named service call to ObjectFunction. invoke casts its argument to a request entry and
 * passes it, with the stored name, to ServiceCalls.call.
 */
package unnamed;

class ServiceInvoker implements ObjectFunction {
    private final String name;

    public ServiceInvoker(String name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object argument) {
        return ServiceCalls.call(this.name, (ServiceSchema.Entry.Request) argument);
    }
}
