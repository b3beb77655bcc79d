-- Source of libcgj.so, the car and region database that RegionDatabase copies into
-- databases/CMY_CAR_DB. Rebuild with:
--   rm -f libcgj.so && python3 -c "import sqlite3; sqlite3.connect('libcgj.so').executescript(open('libcgj.sql', encoding='utf-8').read())"
-- cmy4_region levels: 1 country, 2 province, 3 city (pid = province), 4 district (pid = city).
PRAGMA user_version = 1;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'zh_CN');
INSERT INTO android_metadata VALUES ('zh_CN');
CREATE TABLE cmy4_region (
	id INTEGER PRIMARY KEY,
	name TEXT NOT NULL,
	first_word TEXT,
	level INTEGER NOT NULL,
	pid INTEGER NOT NULL
);
INSERT INTO cmy4_region (id, name, first_word, level, pid) VALUES
	(1, '中国', 'Z', 1, 0),
	(11, '北京', 'B', 2, 1),
	(32, '江苏', 'J', 2, 1),
	(33, '浙江', 'Z', 2, 1),
	(44, '广东', 'G', 2, 1),
	(1101, '北京市', 'B', 3, 11),
	(3201, '南京', 'N', 3, 32),
	(3205, '苏州', 'S', 3, 32),
	(3301, '杭州', 'H', 3, 33),
	(3302, '宁波', 'N', 3, 33),
	(4401, '广州', 'G', 3, 44),
	(4403, '深圳', 'S', 3, 44),
	(110101, '东城区', 'D', 4, 1101),
	(110105, '朝阳区', 'C', 4, 1101),
	(320102, '玄武区', 'X', 4, 3201),
	(320106, '鼓楼区', 'G', 4, 3201),
	(320506, '吴中区', 'W', 4, 3205),
	(320508, '姑苏区', 'G', 4, 3205),
	(330102, '上城区', 'S', 4, 3301),
	(330106, '西湖区', 'X', 4, 3301),
	(330108, '滨江区', 'B', 4, 3301),
	(330203, '海曙区', 'H', 4, 3302),
	(330205, '江北区', 'J', 4, 3302),
	(440104, '越秀区', 'Y', 4, 4401),
	(440106, '天河区', 'T', 4, 4401),
	(440304, '福田区', 'F', 4, 4403),
	(440305, '南山区', 'N', 4, 4403);
CREATE TABLE car_brand_logo_info (
	id INTEGER PRIMARY KEY,
	brand_name TEXT NOT NULL,
	first_word TEXT,
	logo TEXT
);
INSERT INTO car_brand_logo_info (id, brand_name, first_word, logo) VALUES
	(1, '奥迪', 'A', 'audi.png'),
	(2, '本田', 'B', 'honda.png'),
	(3, '大众', 'D', 'volkswagen.png'),
	(4, '丰田', 'F', 'toyota.png');
