package security;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Stand-in: the crypto engine factory interface through which CommonUtils makes key pair generators. */
public interface KeyPairFactory {
    Object getKeyPairGenerator(String algorithm, Provider provider) throws GeneralSecurityException;
}
