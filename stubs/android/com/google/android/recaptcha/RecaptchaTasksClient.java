// Stand-in for the unserved library com.google.android.recaptcha:recaptcha: tokens are a SHA-256 of package, site key, action and time.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RecaptchaTasksClient {
    private final String packageName;
    private final String siteKey;

    RecaptchaTasksClient(String packageName, String siteKey) {
        this.packageName = packageName;
        this.siteKey = siteKey;
    }

    /**
     * Unlike the real client, no call reaches Google's reCAPTCHA service, so the token is ready at
     * once and never fails for network reasons.
     */
    public Task<String> executeTask(RecaptchaAction action) {
        String input = packageName + "|" + siteKey + "|" + action.getAction() + "|" + System.nanoTime();
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
            return Tasks.forResult(String.format("%064x", new BigInteger(1, hash)));
        } catch (NoSuchAlgorithmException e) {
            return Tasks.forException(e);
        }
    }
}
