/*
 * Checks that with UnwrapValidatedValue, NotNull is applied to the content of a Guava Optional
 * rather than to the Optional itself: an absent value yields one violation on name, a present one
 * none.
 */
package io.dropwizard.validation.valuehandling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.dropwizard.validation.BaseValidator;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;
import javax.validation.constraints.NotNull;

import net.alletec.shaded.com.google.common.base.Optional;

import org.hibernate.validator.valuehandling.UnwrapValidatedValue;
import org.junit.Test;

public class GuavaOptionalValidatedValueUnwrapperTest {

    public static class Example {
        /**
         * Without unwrapping, an absent Optional is still a non-null object and would pass.
         */
        @NotNull
        @UnwrapValidatedValue
        public Optional<String> name;

        Example(Optional<String> name) {
            this.name = name;
        }
    }

    private final Validator validator = BaseValidator.newValidator();

    @Test
    public void absentValueIsValidatedAsNull() {
        final Set<ConstraintViolation<Example>> violations = validator.validate(new Example(Optional.absent()));
        assertEquals(1, violations.size());
        assertEquals("name", violations.iterator().next().getPropertyPath().toString());
        // A present value passes, so the violation above comes from absence alone.
        assertTrue(validator.validate(new Example(Optional.of("Ada"))).isEmpty());
    }
}
