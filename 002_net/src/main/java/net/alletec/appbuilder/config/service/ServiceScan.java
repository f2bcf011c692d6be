package net.alletec.appbuilder.config.service;

/**
 * Where an application scans for its services. It carries no properties of its own yet, so every
 * built scan equals every other.
 */
public abstract class ServiceScan {

    public static class Builder {

        public ServiceScan.Builder mergeFrom(ServiceScan value) {
            return this;
        }

        public ServiceScan.Builder mergeFrom(ServiceScan.Builder template) {
            return this;
        }

        public ServiceScan.Builder clear() {
            return this;
        }

        public ServiceScan build() {
            return new Value();
        }

        public ServiceScan buildPartial() {
            return new Value();
        }
    }

    private static final class Value extends ServiceScan {

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Value;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "ServiceScan{}";
        }
    }
}
