/*
 * Checks that Ad.InstanceFactory reaches private fields and methods declared in a superclass.
 * Child declares nothing itself, so every lookup has to climb to Base. Reads, writes and calls
 * each go through a fresh wrapper over the same object. An unknown field or method name must raise
 * ReflectionException.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;

import app.signature.hash.ReflectionException;

import org.junit.Test;

public class AdTest {

    static class Base {
        private String secret = "kept";

        private int twice(Integer value) {
            return value * 2;
        }
    }

    static class Child extends Base {
    }

    @Test
    public void reachesPrivateMembersUpTheSuperclassChain() {
        Child child = new Child();
        assertEquals("kept", Ad.InstanceFactory.forObject(child).<String>getField("secret"));

        // A new wrapper reads the value back, which shows that the write landed on the child
        // object itself.
        Ad.InstanceFactory.forObject(child).setField("secret", "changed");
        assertEquals("changed", Ad.InstanceFactory.forObject(child).<String>getField("secret"));

        // The argument 21 is boxed as an Integer and matches twice(Integer), which yields 42
        // through getTargetLocal.
        assertEquals(42, Ad.InstanceFactory.forObject(child).call("twice", new Object[]{21}).getTargetLocal());
    }

    @Test(expected = ReflectionException.class)
    public void aMissingFieldFailsWithItsOwnError() {
        Ad.InstanceFactory.forObject(new Child()).getField("absent");
    }

    @Test(expected = ReflectionException.class)
    public void aMissingMethodFailsWithItsOwnError() {
        Ad.InstanceFactory.forObject(new Child()).call("absent");
    }
}
