// Stand-in for the game's FTP server (ftp.studiocarte.example, ftp.game-host.example, port 21),
// which can't be had here: an Apache FtpServer on 127.0.0.1:21 serving a fresh copy of
// stubs/servers/ftp-root/ (made under target/ftp-root) to the single user FTP_USER / FTP_PASSWORD.
package gameserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.apache.ftpserver.ConnectionConfigFactory;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FtpStandIn {

    private static final Path SOURCE = Paths.get("stubs/servers/ftp-root");
    private static final Path ROOT = Paths.get("target/ftp-root");

    private final FtpServer server;

    private FtpStandIn(FtpServer server) {
        this.server = server;
    }

    public static FtpStandIn start() {
        try {
            copyRoot();

            UserManager users = new PropertiesUserManagerFactory().createUserManager();
            BaseUser user = new BaseUser();
            user.setName("FTP_USER");
            user.setPassword("FTP_PASSWORD");
            user.setHomeDirectory(ROOT.toAbsolutePath().toString());
            user.setAuthorities(List.of(new WritePermission()));
            users.save(user);

            DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
            data.setPassivePorts("30000-30100");
            data.setPassiveAddress("127.0.0.1");
            data.setPassiveExternalAddress("127.0.0.1");

            ListenerFactory listener = new ListenerFactory();
            listener.setServerAddress("127.0.0.1");
            listener.setPort(21);
            listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());

            ConnectionConfigFactory connection = new ConnectionConfigFactory();
            connection.setAnonymousLoginEnabled(false);

            FtpServerFactory factory = new FtpServerFactory();
            factory.setUserManager(users);
            factory.addListener("default", listener.createListener());
            factory.setConnectionConfig(connection.createConnectionConfig());

            FtpServer server = factory.createServer();
            server.start();
            return new FtpStandIn(server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (FtpException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop();
    }

    public Path root() {
        return ROOT;
    }

    private static void copyRoot() throws IOException {
        if (Files.exists(ROOT)) {
            try (Stream<Path> old = Files.walk(ROOT)) {
                for (Path p : (Iterable<Path>) old.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(p);
                }
            }
        }
        try (Stream<Path> src = Files.walk(SOURCE)) {
            for (Path p : (Iterable<Path>) src::iterator) {
                Path target = ROOT.resolve(SOURCE.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target);
                }
            }
        }
    }
}
