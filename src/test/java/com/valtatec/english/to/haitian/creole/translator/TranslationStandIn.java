package com.valtatec.english.to.haitian.creole.translator;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Starts stubs/translation_standin.py (a local stand-in that cannot translate; it answers
 * "[target] text") once per JVM and points the JVM at it: http(s).proxyHost/Port, the trust store
 * holding its self-signed certificate, and GOOGLE_CLOUD_PROJECT. jsoup and google-cloud-translate
 * then reach only the stand-in. Paths are relative to the project dir (user.dir).
 *
 * <p>Call start() before the JVM's first TLS use: the default SSLContext is made once and cached,
 * and only then is javax.net.ssl.trustStore read. start() also installs a context built from the
 * stand-in's trust store as the default (SunJSSE) and initialises the JDK's TLS tables at once:
 * Robolectric puts Conscrypt first among the security providers, and if those tables are first
 * built after that, every TLS use fails (ExceptionInInitializerError, ECFieldF2m). So start() must
 * run before the first Robolectric test of the JVM: register StandInListener in surefire; calls from
 * @BeforeClass are then no-ops. The environment must have NO_GCE_CHECK=true (set by the launcher,
 * e.g. surefire environmentVariables); Java cannot set it.
 */
public final class TranslationStandIn {
  /** Set once started. A system property, not a field: Robolectric loads its own copy of this class. */
  public static final String PORT_PROPERTY = "translation.standin.port";

  private TranslationStandIn() {}

  public static synchronized void start() {
    if (System.getProperty(PORT_PROPERTY) != null) return;
    File dir = new File(System.getProperty("user.dir"));
    File out = new File(dir, "target/standin");
    File jks = new File(out, "truststore.jks");
    File log = new File(out, "standin.log");
    try {
      out.mkdirs();
      Process p = new ProcessBuilder("python3", new File(dir, "stubs/translation_standin.py").getPath(),
          "0", out.getPath()).redirectError(log).start();
      Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
      BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
      String line;
      while ((line = in.readLine()) != null && !line.startsWith("READY ")) {}
      if (line == null) throw new IllegalStateException("Translation stand-in did not start; see " + log);
      String port = line.substring(6).trim();
      for (String scheme : new String[] {"http", "https"}) {
        System.setProperty(scheme + ".proxyHost", "127.0.0.1");
        System.setProperty(scheme + ".proxyPort", port);
      }
      System.setProperty("javax.net.ssl.trustStore", jks.getPath());
      System.setProperty("javax.net.ssl.trustStorePassword", "standin");
      System.setProperty("javax.net.ssl.trustStoreType", "JKS");
      System.setProperty("GOOGLE_CLOUD_PROJECT", "standin-local");
      KeyStore store = KeyStore.getInstance("JKS");
      try (InputStream s = Files.newInputStream(jks.toPath())) {
        store.load(s, "standin".toCharArray());
      }
      TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
      tmf.init(store);
      SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
      tls.init(null, tmf.getTrustManagers(), null);
      tls.getDefaultSSLParameters(); // initialises the JDK's TLS tables while the JDK's providers lead
      SSLContext.setDefault(tls);
      HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
      System.setProperty(PORT_PROPERTY, port);
    } catch (Exception e) {
      throw new IllegalStateException("Could not start the translation stand-in; see " + log, e);
    }
  }
}
