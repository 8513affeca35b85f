package com.evnolia.am.lib.security;

import com.evnolia.am.lib.PlatformAttributes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ServerSocketFactory;
import javax.net.SocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Static-only factory for client and server sockets. Both store files share one password and are
 * resolved under the platform config directory.
 */
public class SecureConnection
{
    /**
     * Used to open and save both store files and to recover private keys, so every key entry must
     * carry this same password. It is read once, from the system property am.keystore.password,
     * and is KEYSTORE_PASSWORD when that is not set. getPassword returns this array itself, not a
     * copy, so writing into it changes every later load and store.
     */
    private static final char[] password = System.getProperty("am.keystore.password", "KEYSTORE_PASSWORD").toCharArray();
    private static final String defaultTrustStoreFilename = "AM$TrustStore.jks";
    private static final String defaultKeyStoreFilename = "AM$KeyStore.jks";

    /**
     * Built once by initialize and then reused, so store files changed afterwards are not reread.
     */
    private static SSLContext context;
    /**
     * Defaults to true. While false, sockets are plain and no store file is read.
     */
    private static boolean bSecureMode = true;

    /**
     * Affects only sockets created after the call. Switching back to true builds the SSL context
     * on the next socket request if none exists yet.
     */
    public static void setSecurityMode(boolean b) { bSecureMode = b; }

    /**
     * Access method to get the password.
     *
     * @return password to use for encryption
     */
    public static char[] getPassword() { return password; }

    private SecureConnection()
    {
    }

    /**
     * Creates a connection with the server side, using SSL unless secure mode is off
     *
     * @param addr server's address
     * @param port port number
     * @return read/writable socket
     * @throws IOException unable to create the connection
     */
    public static Socket createSocket(InetAddress addr, int port) throws IOException
    {
        // Builds the SSL context on first secure use. Later calls return at once.
        SecureConnection.initialize();
        SocketFactory factory;
        if (bSecureMode)
        {
            if (context == null)
            {
                throw new IOException("SSL context could not be initialized");
            }
            factory = context.getSocketFactory();
        }
        else
        {
            factory = SocketFactory.getDefault();
        }
        // An SSL socket starts its handshake on first read, write or startHandshake, not here.
        return factory.createSocket(addr, port);
    }

    /**
     * Creates a server socket, using SSL unless secure mode is off
     *
     * @param port port number
     * @return server socket
     * @throws IOException unable to create the server socket
     */
    public static ServerSocket createServerSocket(int port) throws IOException
    {
        SecureConnection.initialize();
        ServerSocketFactory factory;
        if (bSecureMode)
        {
            if (context == null)
            {
                throw new IOException("SSL context could not be initialized");
            }
            factory = context.getServerSocketFactory();
        }
        else
        {
            factory = ServerSocketFactory.getDefault();
        }
        return factory.createServerSocket(port);
    }

    /**
     * Initializes the key stores and the default SSLContext
     */
    private synchronized static void initialize()
    {
        // Checked first so that plain mode never touches the store files.
        if (!bSecureMode)
        {
            return;
        }

        // The method is synchronized, so the null test and the assignment below act as one step
        // and only one context gets built.
        if (context != null)
        {
            return;
        }

        try
        {
            // trust store
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            // A missing trust store file yields an empty store here rather than an exception.
            tmf.init(SecureConnection.readDefaultTrustStore());
            // key store
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            // Private keys are recovered with the store password. A key under a different password
            // makes init throw UnrecoverableKeyException.
            kmf.init(SecureConnection.readDefaultKeyStore(), password);
            // context
            SSLContext ctx = SSLContext.getInstance("TLS");
            // A null SecureRandom makes the context use the default source of randomness.
            ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            context = ctx;
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        } catch (NoSuchProviderException ex) {
            ex.printStackTrace();
        } catch (KeyStoreException ex) {
            ex.printStackTrace();
        } catch (KeyManagementException ex) {
            ex.printStackTrace();
        } catch (UnrecoverableKeyException ex) {
            ex.printStackTrace();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }catch (CertificateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true if the default platform specific trust store exists.
     *
     * @return true if it exists, otherwise false
     */
    public static boolean defaultTrustStoreExists()
    {
        // Only tests presence. readKeyStore treats a missing file as an empty store.
        return PlatformAttributes.composeConfigFile(defaultTrustStoreFilename).exists();
    }

    /**
     * Returns true if the default platform specific key store exists.
     *
     * @return true if it exists, otherwise false
     */
    public static boolean defaultKeyStoreExists()
    {
        return PlatformAttributes.composeConfigFile(defaultKeyStoreFilename).exists();
    }
    /**
     * Query/Access method.
     *
     * @return the default platform specific trust store filename
     */
    public static String getDefaultTrustStoreFilename()
    {
        return defaultTrustStoreFilename;
    }

    /**
     * Query/Access method.
     *
     * @return the default platform specific key store filename
     */
    public static String getDefaultKeyStoreFilename()
    {
        return defaultKeyStoreFilename;
    }

    /**
     * Reads the default platform specific trust store into a KeyStore object
     *
     * @return KeyStore object
     * @throws java.security.KeyStoreException
     * @throws java.io.FileNotFoundException
     * @throws java.io.IOException
     * @throws java.security.NoSuchAlgorithmException
     * @throws java.security.cert.CertificateException
     */
    public static KeyStore readDefaultTrustStore()
            throws KeyStoreException, FileNotFoundException, IOException, NoSuchAlgorithmException, CertificateException
    {
        return readKeyStore(PlatformAttributes.composeConfigFile(defaultTrustStoreFilename));
    }

    /**
     * Reads the default platform specific key store into a KeyStore object
     *
     * @return KeyStore object
     * @throws java.security.KeyStoreException
     * @throws java.io.FileNotFoundException
     * @throws java.io.IOException
     * @throws java.security.NoSuchAlgorithmException
     * @throws java.security.cert.CertificateException
     */
    public static KeyStore readDefaultKeyStore()
            throws KeyStoreException, FileNotFoundException, IOException, NoSuchAlgorithmException, CertificateException
    {
        return readKeyStore(PlatformAttributes.composeConfigFile(defaultKeyStoreFilename));
    }

    /**
     * Read a trust or key store into a keystore object;
     * an empty store is returned if the file is missing
     *
     * @param file store file
     * @return KeyStore object
     * @throws KeyStoreException
     * @throws FileNotFoundException
     * @throws IOException
     * @throws NoSuchAlgorithmException
     * @throws CertificateException
     */
    public static KeyStore readKeyStore(File file)
            throws KeyStoreException, FileNotFoundException, IOException, NoSuchAlgorithmException, CertificateException
    {
        // The type comes from the keystore.type security property, whatever the file name says, so
        // reads and writes must run under the same setting.
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        // A null or missing file gives an empty store instead of an exception.
        if ((file != null) && (file.exists()))
        {
            FileInputStream fis = new FileInputStream(file);
            // The password also checks the file's integrity. A wrong one makes load throw
            // IOException.
            try
            {
                ks.load(fis, password);
            }
            finally
            {
                fis.close();
            }
        }
        else
        {
            // Loading from a null stream initializes an empty store. A KeyStore must be loaded
            // before any use.
            ks.load(null, password);
        }
        return ks;
    }

    /**
     * Persists the trust store using the default pathname
     *
     * @param ks KeyStore object
     * @throws java.security.KeyStoreException
     * @throws java.io.IOException
     * @throws java.security.NoSuchAlgorithmException
     * @throws java.security.cert.CertificateException
     */
    public static void writeDefaultTrustStore(KeyStore ks)
            throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException
    {
        writeKeyStore(ks, PlatformAttributes.composeConfigFile(defaultTrustStoreFilename));
    }

    /**
     * Persists the key store using the default pathname
     *
     * @param ks KeyStore object
     * @throws java.security.KeyStoreException
     * @throws java.io.IOException
     * @throws java.security.NoSuchAlgorithmException
     * @throws java.security.cert.CertificateException
     */
    public static void writeDefaultKeyStore(KeyStore ks)
            throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException
    {
        writeKeyStore(ks, PlatformAttributes.composeConfigFile(defaultKeyStoreFilename));
    }

    /**
     * Writes the store to the file system
     *
     * @param ks KeyStore
     * @param file target
     * @throws KeyStoreException
     * @throws IOException
     * @throws NoSuchAlgorithmException
     * @throws CertificateException
     */
    public static void writeKeyStore(KeyStore ks, File file)
            throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException
    {
        // Creates the file or replaces its contents. The parent directory must already exist, or
        // FileNotFoundException is thrown.
        FileOutputStream out = new FileOutputStream(file);
        // Saved with the shared password so readKeyStore can load it back.
        ks.store(out, password);
        out.close();
    }

}  // end of SecureConnection class
