package com.bridenix.shilongfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class LaunchTest extends AppHarness {
    @Test
    public void loginScreenOpens() {
        LoginActivity login = open(LoginActivity.class);
        assertNotNull(login.findViewById(R.id.name));
        assertEquals("", text(login, R.id.name));
    }
}
