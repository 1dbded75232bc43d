package com.cydaren.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import standin.AppDriver;

public class LoginTest extends AppTest {
    @Test
    public void emptyFieldsAreRefused() throws Exception {
        Activity login = AppDriver.launch();
        login.findViewById(R.id.btn_login).performClick();
        AppDriver.settle(300);
        assertEquals(login.getString(R.string.empty_check), toast());
    }
}
