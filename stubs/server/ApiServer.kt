// Stand-in for the app's API server, which is not published: on loopback it answers the city
// request (GET /city) with the city it was started with.
package server

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress

class ApiServer(port: Int, name: String, allowed: Boolean, info: String) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = server.address.port

    init {
        val city = JSONObject().put("name", name).put("allowed", allowed).put("info", info).toString().toByteArray()
        server.createContext("/city") { exchange ->
            exchange.sendResponseHeaders(200, city.size.toLong())
            exchange.responseBody.use { it.write(city) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
