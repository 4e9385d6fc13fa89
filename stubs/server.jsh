// Stand-in for the server's start.
import org.bukkit.*;
import org.bukkit.entity.*;
new com.aldara.VicariousTotem().onEnable();
