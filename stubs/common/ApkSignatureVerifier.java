package common;

import com.android.apksig.ApkVerifier;
import com.android.apksig.apk.ApkFormatException;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: the platform's APK signature reader under the name the shrunk code uses. apksig
 * verifies the APK; the signer chains of its newest scheme (v3, v2, then v1) are returned.
 */
public final class ApkSignatureVerifier {
    private ApkSignatureVerifier() {
    }

    public static X509Certificate[][] collectCertificates(String apkPath) throws PackageNotSignedException, IOException {
        ApkVerifier.Result result;
        try {
            result = new ApkVerifier.Builder(new File(apkPath)).build().verify();
        } catch (ApkFormatException | NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        List<List<X509Certificate>> chains = new ArrayList<>();
        if (!result.getV3SchemeSigners().isEmpty()) {
            result.getV3SchemeSigners().forEach(signer -> chains.add(signer.getCertificates()));
        } else if (!result.getV2SchemeSigners().isEmpty()) {
            result.getV2SchemeSigners().forEach(signer -> chains.add(signer.getCertificates()));
        } else {
            result.getV1SchemeSigners().forEach(signer -> chains.add(signer.getCertificateChain()));
        }
        if (chains.isEmpty()) {
            throw new PackageNotSignedException(apkPath);
        }
        if (!result.isVerified()) {
            throw new SecurityException("APK signature does not verify: " + result.getAllErrors());
        }
        X509Certificate[][] certificates = new X509Certificate[chains.size()][];
        for (int i = 0; i < certificates.length; i++) {
            certificates[i] = chains.get(i).toArray(new X509Certificate[0]);
        }
        return certificates;
    }
}
