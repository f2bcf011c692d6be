/*
 * Lets Hibernate Validator check the value held inside a Guava Optional rather than the Optional
 * wrapper itself.
 */
package io.dropwizard.validation.valuehandling;

import com.fasterxml.classmate.ResolvedType;
import com.fasterxml.classmate.TypeResolver;

import java.lang.reflect.Type;

import net.alletec.shaded.com.google.common.base.Optional;

import org.hibernate.validator.spi.valuehandling.ValidatedValueUnwrapper;

public class GuavaOptionalValidatedValueUnwrapper extends ValidatedValueUnwrapper<Optional<?>> {

    private final TypeResolver resolver = new TypeResolver();

    @Override
    public Object handleValidatedValue(Optional<?> value) {
        // An absent Optional unwraps to null, so a @NotNull constraint on it fails.
        return value.orNull();
    }

    @Override
    public Type getValidatedValueType(Type type) {
        final ResolvedType resolvedType = resolver.resolve(type);
        // Optional<String>, for example, resolves to String, the erased first type parameter.
        return resolvedType.typeParametersFor(Optional.class).get(0).getErasedType();
    }
}
