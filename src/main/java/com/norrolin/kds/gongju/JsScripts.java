/*
 * Holds JavaScript source as Java string constants for a script engine or web view to evaluate,
 * and the Java side only exposes the text. uriDecodeScript and unescapeScript each define a
 * one-argument function named Test. base32HexScript exposes Convert, which cleans its input,
 * passes it to base32_decode and formats the resulting bytes with dec2hex. crc32UrlScript exposes
 * crc32, which returns a URL that carries a checksum of its own path and query.
 */
package com.norrolin.kds.gongju;

/**
 * Inline JavaScript snippets for client-side decodes
 * (URI, unescape, base32 to hex, crc32-signed video url).
 */
public class JsScripts {
    public static final String uriDecodeScript = "function Test(name){ return decodeURIComponent(name); }";
    /**
     * Convert maps '0' to 'O', '1' to 'L' and '8' to 'B', and drops other characters outside A-Z
     * and 0-7, such as lowercase, '9' and '='. base32_decode takes 5 bits per character and emits
     * a byte whenever 8 bits are pending, and discards any leftover bits. Example: "MZXQ" gives
     * 12, 25, 23 and 16, which yield the bytes 0x66 and 0x6F, so Convert returns "666F". The
     * buffer is never masked, but at most 12 pending bits matter, so the 32-bit shifts keep each
     * byte correct.
     */
    public static final String base32HexScript = "var hD='0123456789ABCDEF';\n" +
            "    function dec2hex(d) {\n" +
            "        var h = hD.substr(d&15,1);\n" +
            "        while (d>15) {\n" +
            "            d>>=4;\n" +
            "            h=hD.substr(d&15,1)+h;\n" +
            "        }\n" +
            "               \n" +
            "        return h;\n" +
            "    }\n" +
            "\n" +
            "    var keyStr = \"ABCDEFGHIJKLMNOPQRSTUVWXYZ234567=\"\n" +
            "    function base32_decode(input) {\n" +
            "        var buffer = 0;\n" +
            "        var bitsLeft = 0;    \n" +
            "        var output = new Array();\n" +
            "        var i = 0;\n" +
            "        var count = 0;\n" +
            "        \n" +
            "        while (i < input.length) {\n" +
            "            var val = keyStr.indexOf(input.charAt(i++));\n" +
            "            if (val >= 0 && val < 32) {\n" +
            "              buffer <<= 5;\n" +
            "              buffer |= val;\n" +
            "              bitsLeft += 5;\n" +
            "              if (bitsLeft >= 8) {\n" +
            "                output[count++] = (buffer >> (bitsLeft - 8)) & 0xFF;\n" +
            "                bitsLeft -= 8;\n" +
            "              }            \n" +
            "            }                         \n" +
            "        }        \n" +
            "        return {output : output, bitsLeft : bitsLeft};\n" +
            "    }\n" +
            "    \n" +
            "  \n" +
            "   \n" +
            "    function Convert(hash32) {\n" +
            "        var input = hash32;\n" +
            "        var cleaned = \"\";\n" +
            "        var myRegExp = /[A-Z0-7]/ ;        \n" +
            "        for (i=0; i<input.length; i++) {\n" +
            "          var ch = input.charAt(i);\n" +
            "          if (ch == '0') {\n" +
            "            ch = 'O';\n" +
            "          } else if (ch == '1') {\n" +
            "            ch = 'L';\n" +
            "          } else if (ch == '8') {\n" +
            "            ch = 'B';\n" +
            "          } else if (myRegExp.test(ch) == false) {\n" +
            "            continue;\n" +
            "          }\n" +
            "          cleaned += ch;          \n" +
            "        }\n" +
            "         \n" +
            "        var result = base32_decode(cleaned);\n" +
            "        var output = result.output;\n" +
            "        var bitsLeft = result.bitsLeft;\n" +
            "        var separator = \"\";\n" +
            "        \n" +
            "        var hexText = \"\";\n" +
            "         \n" +
            "        for (i=0; i<output.length; i++) {\n" +
            "          hexText = hexText + separator + (output[i]<16?\"0\":\"\") + dec2hex(output[i]);\n" +
            "          \n" +
            "        }\n" +
            "        \n" +
            "                \n" +
            "        return hexText;   \n" +
            "    } \n";
    /**
     * Defines the same name as uriDecodeScript, so when both run in one scope the later Test
     * definition wins.
     */
    public static final String unescapeScript = "function Test(name){ return unescape(name); }";
    /**
     * crc32 rebuilds its 256-entry table on every call, with eight shift-and-xor rounds per entry,
     * and uses an Int32Array when one is available. The inner function treats each character as
     * UTF-8 bytes: below 128 gives one byte, below 2048 gives two, a surrogate pair gives four,
     * and the rest give three. The value starts at -1 and is xored with -1 at the end. The path
     * always gets a leading slash because it starts with "video". The random query makes every
     * result differ, and the unsigned checksum goes last as s.
     */
    public static final String crc32UrlScript = "function crc32(video_id) {\n" +
            "        var n = function() {\n" +
            "            for (var t = 0,\n" +
            "            e = new Array(256), n = 0; 256 != n; ++n) t = n,\n" +
            "            t = 1 & t ? -306674912 ^ t >>> 1 : t >>> 1,\n" +
            "            t = 1 & t ? -306674912 ^ t >>> 1 : t >>> 1,\n" +
            "            t = 1 & t ? -306674912 ^ t >>> 1 : t >>> 1,\n" +
            "            t = 1 & t ? -306674912 ^ t >>> 1 : t >>> 1,\n" +
            "            t = 1 & t ? -306674912 ^ t >>> 1 : t >>> 1,\n" +
            "            t = 1 & t ? -306674912 ^ t >>> 1 : t >>> 1,\n" +
            "            t = 1 & t ? -306674912 ^ t >>> 1 : t >>> 1,\n" +
            "            t = 1 & t ? -306674912 ^ t >>> 1 : t >>> 1,\n" +
            "            e[n] = t;\n" +
            "            return \"undefined\" != typeof Int32Array ? new Int32Array(e) : e\n" +
            "        } (),\n" +
            "        o = function(t) {\n" +
            "            for (var e, o, r = -1,\n" +
            "            i = 0,\n" +
            "            a = t.length; i < a;) e = t.charCodeAt(i++),\n" +
            "            e < 128 ? r = r >>> 8 ^ n[255 & (r ^ e)] : e < 2048 ? (r = r >>> 8 ^ n[255 & (r ^ (192 | e >> 6 & 31))], r = r >>> 8 ^ n[255 & (r ^ (128 | 63 & e))]) : e >= 55296 && e < 57344 ? (e = (1023 & e) + 64, o = 1023 & t.charCodeAt(i++), r = r >>> 8 ^ n[255 & (r ^ (240 | e >> 8 & 7))], r = r >>> 8 ^ n[255 & (r ^ (128 | e >> 2 & 63))], r = r >>> 8 ^ n[255 & (r ^ (128 | o >> 6 & 15 | (3 & e) << 4))], r = r >>> 8 ^ n[255 & (r ^ (128 | 63 & o))]) : (r = r >>> 8 ^ n[255 & (r ^ (224 | e >> 12 & 15))], r = r >>> 8 ^ n[255 & (r ^ (128 | e >> 6 & 63))], r = r >>> 8 ^ n[255 & (r ^ (128 | 63 & e))]);\n" +
            "            return r ^ -1\n" +
            "        },\n" +
            "        r = \"video/urls/v/1/toutiao/mp4/\"+video_id + \"?r=\" + Math.random().toString(10).substring(2);\n" +
            "        \"/\" != r[0] && (r = \"/\" + r);\n" +
            "        var i = o(r) >>> 0;\n" +
            "        return (\"https://ib.365yg.com\"+r + \"&s=\" + i)\n" +
            "    }";
}
