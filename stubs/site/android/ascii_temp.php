<?xml version="1.0" encoding="utf-8"?>
<motornews>
<news>
<newsitem><title>BMW X5 ഇന്ത്യയില്‍ എത്തി</title><link>http://www.motornews.example/news/1</link><content>പുതിയ BMW X5 വിപണിയില്‍ എത്തി. ഡീസല്‍ എന്‍ജിന്‍ ആണ്.</content><imagebigurl>http://www.motornews.example/images/car_big.png</imagebigurl><imagesmallurl>http://www.motornews.example/images/car_small.png</imagesmallurl><pubDate>Tue, 10 Jun 2014 08:00:00 +0530</pubDate><author>ലേഖകന്‍</author></newsitem>
<newsitem><title>Royal Enfield പുതിയ ബൈക്ക്!</title><link>http://www.motornews.example/news/2</link><content>Royal Enfield ന്റെ പുതിയ മോഡല്‍ ഉടന്‍ വിപണിയില്‍.</content><imagebigurl>http://www.motornews.example/images/bike_big.png</imagebigurl><imagesmallurl>http://www.motornews.example/images/bike_small.png</imagesmallurl><pubDate>Mon, 09 Jun 2014 10:30:00 +0530</pubDate><author>ലേഖകന്‍</author></newsitem>
</news>
<beyondwheels>
<newsitem><title>ഹിമാലയന്‍ യാത്ര</title><link>http://www.motornews.example/beyond/1</link><content>മണാലിയില്‍ നിന്ന് ലേ വരെ ഒരു യാത്ര.</content><imagebigurl>http://www.motornews.example/images/bike_big.png</imagebigurl><imagesmallurl>http://www.motornews.example/images/bike_small.png</imagesmallurl><pubDate>Sun, 08 Jun 2014 09:00:00 +0530</pubDate><author>ലേഖകന്‍</author></newsitem>
</beyondwheels>
<carReview>
<item><title>Honda City ടെസ്റ്റ് ഡ്രൈവ്</title><link>http://www.motornews.example/car/1</link><content>Honda City യുടെ പുതിയ മോഡല്‍ ഓടിച്ചു നോക്കി.</content><imagebigurl>http://www.motornews.example/images/car_big.png</imagebigurl><imagesmallurl>http://www.motornews.example/images/car_small.png</imagesmallurl><pubDate>Tue, 10 Jun 2014 08:00:00 +0530</pubDate><author>ലേഖകന്‍</author></item>
<item><title>Hyundai Verna റിവ്യൂ</title><link>http://www.motornews.example/car/2</link><content>Hyundai Verna യുടെ മൈലേജ് കൂടുതലാണ്.</content><imagebigurl>http://www.motornews.example/images/car_big.png</imagebigurl><imagesmallurl>http://www.motornews.example/images/car_small.png</imagesmallurl><pubDate>Sat, 07 Jun 2014 11:00:00 +0530</pubDate><author>ലേഖകന്‍</author></item>
</carReview>
<bikeReview>
<item><title>Bajaj Pulsar റിവ്യൂ</title><link>http://www.motornews.example/bike/1</link><content>Bajaj Pulsar ഓടിക്കാന്‍ രസമാണ്.</content><imagebigurl>http://www.motornews.example/images/bike_big.png</imagebigurl><imagesmallurl>http://www.motornews.example/images/bike_small.png</imagesmallurl><pubDate>Fri, 06 Jun 2014 08:00:00 +0530</pubDate><author>ലേഖകന്‍</author></item>
</bikeReview>
<special>
<item><title>മഴക്കാലത്ത് കാര്‍ സംരക്ഷണം</title><link>http://www.motornews.example/special/1</link><content>മഴക്കാലത്ത് ടയര്‍ നോക്കണം.</content><imagebigurl>http://www.motornews.example/images/car_big.png</imagebigurl><imagesmallurl>http://www.motornews.example/images/car_small.png</imagesmallurl><pubDate>Thu, 05 Jun 2014 08:00:00 +0530</pubDate><author>ലേഖകന്‍</author></item>
</special>
<readersCorner>
<item><title>എന്റെ ആദ്യ കാര്‍ Maruti 800</title><link>http://www.motornews.example/readers/1</link><content>ആദ്യ കാര്‍ ഒരു Maruti 800 ആയിരുന്നു.</content><imagebigurl>http://www.motornews.example/images/car_big.png</imagebigurl><imagesmallurl>http://www.motornews.example/images/car_small.png</imagesmallurl><pubDate>Wed, 04 Jun 2014 08:00:00 +0530</pubDate><author>വായനക്കാരന്‍</author></item>
</readersCorner>
<tipsAndTricks>
<item><title>ടയര്‍ പ്രഷര്‍ എങ്ങനെ നോക്കാം</title><link>http://www.motornews.example/tips/1</link><content>മാസത്തില്‍ ഒരിക്കല്‍ ടയര്‍ പ്രഷര്‍ നോക്കുക.</content><imagebigurl>http://www.motornews.example/images/car_big.png</imagebigurl><imagesmallurl>http://www.motornews.example/images/car_small.png</imagesmallurl><pubDate>Tue, 03 Jun 2014 08:00:00 +0530</pubDate><author>ലേഖകന്‍</author></item>
</tipsAndTricks>
</motornews>
